/*
 * Maps one page of per-lesson learning statistics; each ListBean exposes its raw exercise,
 * homework and watch figures through the LearnState interface, reporting exercise counts as test
 * counts and scaling the watch rate to a fraction. The finished and started checks are derived
 * from those getters rather than stored.
 */
package com.alrolia.course.bean.api.coach.lesson;

import androidx.annotation.Keep;

import com.alrolia.course.interfaces.ICourseLessonLearnStatisticsContract;

import java.util.List;

@Keep
public class Students {

    public int currentPageNo;
    public List<ListBean> list;
    public int maxPageNo;
    public int pageSize;
    public int totalNum;

    @Keep
    public static class ListBean implements ICourseLessonLearnStatisticsContract.LearnState {

        public float execiseRightRate;
        public int exerciseFinishNum;
        public int exerciseRightNum;
        public int exerciseTotal;
        public float finishRate;
        public int homeworkFinishNum;
        public int homeworkRightNum;
        public float homeworkRightRate;
        public int homeworkTotal;
        public int lessonId;
        public String nickName;
        public String studentName;
        public String studentPhone;

        @Override
        public int getHomeworkFinish() {
            return homeworkFinishNum;
        }

        @Override
        public float getHomeworkRate() {
            return homeworkRightRate;
        }

        /**
         * Not part of LearnState, unlike its neighbours, so it is reachable only through ListBean.
         */
        public int getHomeworkRight() {
            return homeworkRightNum;
        }

        @Override
        public int getHomeworkTotal() {
            return homeworkTotal;
        }

        @Override
        public String getStudentName() {
            return studentName;
        }

        @Override
        public String getStudentPhone() {
            return studentPhone;
        }

        @Override
        public int getTestFinish() {
            return exerciseFinishNum;
        }

        @Override
        public float getTestRate() {
            return execiseRightRate;
        }

        public int getTestRight() {
            return exerciseRightNum;
        }

        @Override
        public int getTestTotal() {
            return exerciseTotal;
        }

        @Override
        public float getWatchProgress() {
            // finishRate is treated as a percentage: 45 becomes 0.45 and 100 becomes 1.0.
            return finishRate / 100;
        }

        @Override
        public boolean isHomeworkFinished() {
            // Exact equality, so 0 of 0 counts as finished, while a finish count above the total
            // does not.
            return getHomeworkFinish() == getHomeworkTotal();
        }

        @Override
        public boolean isTestFinished() {
            return getTestFinish() == getTestTotal();
        }

        /**
         * Started once progress is above zero; a finishRate of 0.5 gives 0.005 and still counts.
         */
        public boolean isWatchStarted() {
            return getWatchProgress() > 0;
        }

    }
}
