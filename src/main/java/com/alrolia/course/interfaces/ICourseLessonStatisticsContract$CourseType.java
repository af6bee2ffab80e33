package com.alrolia.course.interfaces;

public enum ICourseLessonStatisticsContract$CourseType {

    /*
        课程类型 1录播课 0直播课 3测评课 4双师课
     */

    UNKNOWN(-1, ""), LIVE(0, "直播"), RECORD(1, "录播"), EXAM(3, "测评"), SS(4, "双师");

    private final String name;
    public final int type;

    /**
     * A null or unmatched code maps to UNKNOWN and never to null. Code 2 has no entry here.
     */
    public static ICourseLessonStatisticsContract$CourseType fromType(Integer type) {
        if (type == null) return UNKNOWN;

        for (ICourseLessonStatisticsContract$CourseType value : values()) {
            // Comparing with the Integer unboxes it; the null check above prevents a
            // NullPointerException.
            if (value.type == type) {
                return value;
            }
        }

        return UNKNOWN;
    }


    ICourseLessonStatisticsContract$CourseType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
