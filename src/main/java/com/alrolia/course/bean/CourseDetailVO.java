/*
 * Holds one course's details, giving the class begin, class end and valid-date text as epoch
 * milliseconds, and the course, teacher and portrait text as non-null strings. The three time
 * getters parse the stored text with TimeUtils.string2Millis on every call. The teacher list
 * belongs to this object, and setTeacherList refills it by copying.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CourseDetailVO extends CommonBaseVO {

    private String classBegin;
    private String classEnd;
    private int courseId;
    private String courseName;
    private int courseType;
    private int liveProcessNum;
    private Integer studentNumStat;
    private long sysTime;
    private String teacher;
    private String teacherPortrait;
    /**
     * Created empty so getTeacherList has a list to return before setTeacherList runs;
     * setTeacherList clears and refills this same instance instead of replacing it.
     */
    private List<CourseLessonTeacherVO> teacherList = new ArrayList<>();
    private int totalLessonNums;
    private int totalLiveNum;
    private String validDate;
    private int watchType;

    public long getClassBegin() {
        // A null field is overwritten with empty text, so string2Millis receives text and never
        // null; getClassEnd and getValidDate do the same.
        if (classBegin == null) {
            classBegin = "";
        }
        return TimeUtils.string2Millis(classBegin);
    }

    public long getClassEnd() {
        if (classEnd == null) {
            classEnd = "";
        }
        return TimeUtils.string2Millis(classEnd);
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getLiveProcessNum() {
        return liveProcessNum;
    }

    public Integer getStudentNumStat() {
        return studentNumStat;
    }

    public long getSysTime() {
        return sysTime;
    }

    public String getTeacher() {
        return teacher == null ? "" : teacher;
    }

    public List<CourseLessonTeacherVO> getTeacherList() {
        return teacherList;
    }

    public String getTeacherPortrait() {
        return teacherPortrait == null ? "" : teacherPortrait;
    }

    public int getTotalLessonNums() {
        return totalLessonNums;
    }

    public int getTotalLiveNum() {
        return totalLiveNum;
    }

    public long getValidDate() {
        if (validDate == null) {
            validDate = "";
        }
        return TimeUtils.string2Millis(validDate);
    }

    public int getWatchType() {
        return watchType;
    }

    public void setStudentNumStat(Integer studentNumStat) {
        this.studentNumStat = studentNumStat;
    }

    public void setTeacherList(List<CourseLessonTeacherVO> teacherList) {
        // Null or empty input is ignored, so the current teachers stay. A non-empty list is copied
        // element by element, so later changes to the caller's list do not reach this object.
        if (null == teacherList || teacherList.size() == 0) {
            return;
        }
        this.teacherList.clear();
        this.teacherList.addAll(teacherList);
    }
}
