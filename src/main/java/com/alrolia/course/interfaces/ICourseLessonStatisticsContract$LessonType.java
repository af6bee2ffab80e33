package com.alrolia.course.interfaces;

public enum ICourseLessonStatisticsContract$LessonType {

    /*
    课节类型

    直播课: type = 0
    考试课: type = 1
    点播课: type = 2
        - 精讲: origin = 1
        - 材料: origin = 2
    测评课: type = 3
    双师课: type = 4
    校内课: type = 5
    集团直播: type = 6
     */

    UNKNOWN(-1, -1, ""),
    LIVE(0, -1, "直播"),
    EXAM(1, -1, "考试"),
    RECORD(2, -1, "点播"),
    RECORD_PLAYBACK(2, 1, "精讲"),
    /**
     * Shares type 2 with RECORD; only fromTypeAndOrigin with origin 2 returns this entry.
     */
    RECORD_MATERIAL(2, 2, "点播"),
    EVALUATION(3, -1, "测评"),
    SS(4, -1, "双师"),
    SCHOOL(5, -1, "校内"),
    GROUP(6, -1, "集团直播");

    public final int type;
    public final int origin;
    public final String text;

    ICourseLessonStatisticsContract$LessonType(int type, int origin, String text) {
        this.type = type;
        this.origin = origin;
        this.text = text;
    }

    /**
     * Only matches entries whose origin is -1, so type 2 gives RECORD, never RECORD_PLAYBACK.
     */
    public static ICourseLessonStatisticsContract$LessonType fromType(Integer type) {
        return type != null ? fromTypeAndOrigin(type, -1) : UNKNOWN;
    }

    /**
     * Both values must match exactly: (2, 1) gives RECORD_PLAYBACK, but (0, 1) gives UNKNOWN.
     */
    public static ICourseLessonStatisticsContract$LessonType fromTypeAndOrigin(Integer type, Integer origin) {
        if (type == null || origin == null) return UNKNOWN;

        for (ICourseLessonStatisticsContract$LessonType value : values()) {
            if (value.type == type && value.origin == origin) {
                return value;
            }
        }

        return UNKNOWN;
    }

}
