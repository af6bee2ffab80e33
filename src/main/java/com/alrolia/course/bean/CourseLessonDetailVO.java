/*
 * Describes one lesson item. Its start, end and lesson-date text is parsed to epoch milliseconds
 * by TimeUtils.string2Millis on each call. The exam state is derived from the parsed start time
 * and the stored nowTime, not read from the examState field.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;
import com.blankj.utilcode.util.TimeUtils;

@Keep
public class CourseLessonDetailVO  extends CommonBaseVO {

    private int examState;
    private int id;
    private String itemEndTime;
    private String itemName;
    private String itemStartTime;
    private int itemTeacherId;
    private String itemTeacherName;
    private int itemType;
    private String lessonDate;
    private long nowTime;
    private int watchState;

    /**
     * Defaults to 1 for any instance whose field is not otherwise set, and can be changed later
     * through setLiveState.
     */
    private int liveState = 1;



    // 0 before the item's start time, 1 from then on
    public int getExamState() {
        // Equal times count as started: a start of 1000 with nowTime 1000 gives 1, while nowTime
        // 999 gives 0.
        return getItemStartTime()>nowTime?0:1;
    }

    public int getId() {
        return id;
    }

    public long getItemEndTime() {
        return TimeUtils.string2Millis(itemEndTime);
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public long getItemStartTime() {
        return TimeUtils.string2Millis(itemStartTime);
    }

    public int getItemTeacherId() {
        return itemTeacherId;
    }

    public String getItemTeacherName() {
        return itemTeacherName == null ? "" : itemTeacherName;
    }

    public int getItemType() {
        return itemType;
    }

    public long getLessonDate() {
        return TimeUtils.string2Millis(lessonDate);
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public long getNowTime() {
        return nowTime;
    }

    public int getWatchState() {
        return watchState;
    }
}
