/*
 * Maps numeric course and lesson codes to enum values and declares the presenter, provider and
 * view for a course's lesson statistics. CourseType and LessonType both find an entry by a linear
 * scan over values() and fall back to UNKNOWN, so callers never receive null. The Presenter
 * returns the statistics as a SingleSource, so the result can be chained after another stream.
 */
package com.alrolia.course.interfaces;

import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import com.alrolia.commonbase.interfaces.IRxLifecycleView;

public interface ICourseLessonStatisticsContract {

    public enum CourseType {

        /*
            课程类型 1录播课 0直播课 3测评课 4双师课
         */

        UNKNOWN(-1, ""), LIVE(0, "直播"), RECORD(1, "录播"), EXAM(3, "测评"), SS(4, "双师");

        private final String name;
        /**
         * Public and final, so callers read the raw code directly; for example, LIVE.type is 0.
         */
        public final int type;

        /**
         * A null or unmatched code maps to UNKNOWN and never to null. Code 2 has no entry here.
         */
        public static CourseType fromType(Integer type) {
            if (type == null) return UNKNOWN;

            // Returns the entry whose code matches, and each code appears once. For example, 3
            // gives EXAM, and -1 matches the UNKNOWN entry itself.
            for (CourseType value : values()) {
                // Comparing with the Integer unboxes it; the null check above prevents a
                // NullPointerException.
                if (value.type == type) {
                    return value;
                }
            }

            return UNKNOWN;
        }


        CourseType(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    public enum LessonType {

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
        /**
         * The two enums number their codes differently: LessonType.EXAM is 1 while CourseType.EXAM
         * is 3, and code 3 in this enum is EVALUATION.
         */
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

        /**
         * type and origin together identify an entry; origin -1 marks entries that do not depend
         * on origin.
         */
        public final int type;
        public final int origin;
        public final String text;

        LessonType(int type, int origin, String text) {
            this.type = type;
            this.origin = origin;
            this.text = text;
        }

        /**
         * Only matches entries whose origin is -1, so type 2 gives RECORD, never RECORD_PLAYBACK.
         */
        public static LessonType fromType(Integer type) {
            // For example, fromType(6) calls fromTypeAndOrigin(6, -1) and returns GROUP, and
            // fromType(null) returns UNKNOWN without a lookup.
            return type != null ? fromTypeAndOrigin(type, -1) : UNKNOWN;
        }

        /**
         * Both values must match exactly: (2, 1) gives RECORD_PLAYBACK, but (0, 1) gives UNKNOWN.
         */
        public static LessonType fromTypeAndOrigin(Integer type, Integer origin) {
            if (type == null || origin == null) return UNKNOWN;

            // Scans in declaration order and returns the first full match. Every (type, origin)
            // pair appears only once, so the result does not depend on that order.
            for (LessonType value : values()) {
                // The Integer arguments unbox here; the null check above keeps this comparison
                // from throwing.
                if (value.type == type && value.origin == origin) {
                    return value;
                }
            }

            return UNKNOWN;
        }

    }

    public interface Presenter {
        /**
         * Returns a SingleSource rather than a Single, so it can be returned from flatMap.
         */
        SingleSource<LessonsBeanVO> loadLessonStatistics(long courseId);
    }

    public interface Provider {
        /**
         * Fetches statistics for the whole course, looked up by courseId.
         */
        Single<LessonsBeanVO> fetchLessonStatistics(long courseId);
    }

    /**
     * Adds no methods beyond those of IRxLifecycleView.
     */
    public interface View extends IRxLifecycleView {
    }
}
