/*
 * Carries the parameters for one lesson: course and lesson ids, the item start and end times, a
 * system time, names and resource strings, plus two flags. Unlike the other beans here it has a
 * setter for every field, so callers fill it step by step before passing it on. Every string
 * getter turns null into "", so readers need no null checks.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseVodParamsVO extends CommonBaseVO {

    private boolean b4GEnable;
    private long courseId;
    /**
     * The field keeps its is prefix while the accessors are isFirstShowBoard and
     * setFirstShowBoard, so anything mapping by field name sees isFirstShowBoard.
     */
    private boolean isFirstShowBoard;
    private long itemEndTime;
    private long itemStartTime;
    private long lessonId;
    private String lessonName;
    private int lessonType;
    private String oid;
    private String ot;
    private String resource;
    private long sysTime;
    private String teacherName;

    public long getCourseId() {
        return courseId;
    }

    public long getItemEndTime() {
        return itemEndTime;
    }

    public long getItemStartTime() {
        return itemStartTime;
    }

    public long getLessonId() {
        return lessonId;
    }

    /**
     * Setters store null as given; only the getters substitute "", so a null passed to
     * setLessonName reads back as "".
     */
    public String getLessonName() {
        return lessonName == null ? "" : lessonName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public String getOt() {
        return ot == null ? "" : ot;
    }

    public String getResource() {
        return resource == null ? "" : resource;
    }

    public long getSysTime() {
        return sysTime;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public boolean isB4GEnable() {
        return b4GEnable;
    }

    public boolean isFirstShowBoard() {
        return isFirstShowBoard;
    }

    /**
     * The primitive defaults to false until this setter runs.
     */
    public void setB4GEnable(boolean b4GEnable) {
        this.b4GEnable = b4GEnable;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setFirstShowBoard(boolean firstShowBoard) {
        isFirstShowBoard = firstShowBoard;
    }

    public void setItemEndTime(long itemEndTime) {
        this.itemEndTime = itemEndTime;
    }

    public void setItemStartTime(long itemStartTime) {
        this.itemStartTime = itemStartTime;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
