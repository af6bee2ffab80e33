/*
 * Holds one user's profile data. Each String getter turns a null field into an empty string, so
 * callers such as UserFragment can test with isEmpty and need no null check. Numeric getters
 * return the raw field, which is 0 when it was never set. There is no setter for id, uid,
 * schoolId, courseJoinTime, courseNumber or hasInfo, so no method here writes those fields. @Keep
 * stops code shrinking from removing or renaming the class and its members.
 */
package com.alrolia.user.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class UserInfoVO extends CommonBaseVO {

    /**
     * 用户数据表的ID
     */
    private int id;

    /**
     * 用户ID
     */
    private int uid;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 性别
     */
    private int sex;

    /**
     * 生日
     */
    private long birthday;

    /**
     * 年级
     */
    private int grade;

    //年级中文
    private String gradeName;

    /**
     * No setter writes this field, while realSchoolId has one; setSchoolName changes only the
     * name, so the id and the name can drift apart.
     */
    private int schoolId;

    //学校名称
    private String schoolName;

    private int realSchoolId;

    private int store;

    private String qq;

    /**
     * 首选学科
     */
    private int subject;

    /**
     * 微信
     */
    private String wechat;

    /**
     * 省
     */
    private int province;

    /**
     * 市
     */
    private int city;

    /**
     * 区
     */
    private int area;

    /**
     * 家长联系方式
     */
    private String parentMobile;

    /**
     * 头像地址
     */
    private String headUrl;

    /**
     * 上课时间
     */
    private long courseJoinTime;

    /**
     * 学习课程数量
     */
    private long courseNumber;

    /**
     * Read through getHasInfo only; no method in this class assigns it, so it stays 0 unless it is
     * filled reflectively.
     */
    private int hasInfo;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getRealName() {
        // Null comes back as ""; UserFragment falls back to this value when the nickname is empty,
        // so the name shown can still be blank.
        return realName == null ? "" : realName;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public int getSubject() { return subject; }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getArea() {
        return area;
    }

    public int getRealSchoolId() { return realSchoolId; }

    public int getStore(){ return store; }

    public String getQq() { return qq == null ? "" : qq; }

    public String getWechat() { return wechat == null ? "" : wechat; }

    public String getParentMobile() { return parentMobile == null ? "" : parentMobile; }

    /**
     * Returns "" rather than null when no URL is stored; UserFragment passes the result straight
     * to Glide.
     */
    public String getHeadUrl() { return headUrl == null ? "" : headUrl; }

    public long getCourseJoinTime() {
        return courseJoinTime;
    }

    public long getCourseNumber() {
        return courseNumber;
    }

    public int getHasInfo() {
        return hasInfo;
    }

    /**
     * The setters accept null, and the getters turn it into "" on read, so callers cannot tell a
     * stored null from a stored "".
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setRealSchoolId(int realSchoolId) {
        this.realSchoolId = realSchoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStore(int store) { this.store = store; }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
