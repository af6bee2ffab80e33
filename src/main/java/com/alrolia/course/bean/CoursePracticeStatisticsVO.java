/*
 * Pairs a lesson's shared question statistics with the student's own practice record. Both sides
 * identify questions by questionVersionId, so a caller can match each student answer to its
 * question and to its statistics entry.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A lesson's practice: the questions answered by all (libraryStatistics) and the student's own
 * answers to its questions (studentRecordDetailVO).
 */
@Keep
public class CoursePracticeStatisticsVO {
    public QuestionStat libraryStatistics;
    public StudentRecordDetailVOBean studentRecordDetailVO;

    @Keep
    public static class QuestionStat {
        public List<QuestionStatBean> questionStat;

        @Keep
        public static class QuestionStatBean {
            public int questionVersionId;
        }
    }

    @Keep
    public static class StudentRecordDetailVOBean {
        /**
         * Answers and questions are separate lists, linked only through questionVersionId, so
         * match them by that id rather than by position.
         */
        public List<StudentAnswerListBean> studentAnswerList;
        public List<CoursePracticeQuestionVO> questionList;

        @Keep
        public static class StudentAnswerListBean {
            public int questionVersionId;
            public String studentAnswer;
            /** How the answer was judged (QuestionElement.StudentAnswerAppraisal). */
            public int answerType;
        }
    }
}
