/*
 * Holds a homework statistics response as plain public fields with no behavior: lesson and
 * homework names, an overall StatisticsHomeworkBean with its own per-question list, and
 * StatisticsQuestionsBean entries that add answer and percentage data to the question content
 * inherited from CommonQuestionInfoVO. @Keep on each class stops code shrinking from removing or
 * renaming them.
 */
package com.alrolia.course.interfaces;

import androidx.annotation.Keep;

import com.alrolia.question.bean.CommonQuestionInfoVO;

import java.util.List;

@Keep
public class APIHomework$DataBean {
    public String lessonName;
    public Object status;
    public String name;
    public StatisticsHomeworkBean statisticsHomework;
    public List<StatisticsQuestionsBean> statisticsQuestions;

    @Keep
    public static class StatisticsHomeworkBean {
        /**
         * Stored as a float, while averageRightPercent beside it is a double.
         */
        public float rightPercent;
        public double averageRightPercent;
        public List<HomeworkQuestionsBean> homeworkQuestions;

        @Keep
        public static class HomeworkQuestionsBean {
            public int questionIndex;
            public int type;
            public Object title;
            public boolean isAnswer;
            public int index;
            public int score;
            public boolean isRight;
            public String studentAnswer;
            public int questionVersionId;
        }
    }

    @Keep
    public static class StatisticsQuestionsBean extends CommonQuestionInfoVO {
        public String answer;
        public boolean isRight;
        public int questionIndex;
        public double rightPercent;
        public int questionVersionId;
        public String[] point;
    }
}
