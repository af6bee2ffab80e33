/*
 * Maps a lesson homework's statistics detail: names and status, a summary holding one entry per
 * homework question, and a separate list of statistics questions with analysis, content and
 * question body in JsonTo wrappers.
 */
package com.alrolia.course.bean.api.library.user;

import androidx.annotation.Keep;

import com.alrolia.enhance.gson.JsonTo;
import com.alrolia.question.bean.QuestionAnalysisVO;
import com.alrolia.question.bean.QuestionContentVO;
import com.alrolia.question.bean.ValueRenderDisplayVO;

import java.util.List;

@Keep
public class GetHomeworkDetail {

    public String lessonName;
    public String name;
    public StatisticsHomeworkBean statisticsHomework;
    public List<StatisticsQuestionsBean> statisticsQuestions;
    public Object status;

    @Keep
    public static class StatisticsHomeworkBean {

        public Object averageRightPercent;
        public List<HomeworkQuestionsBean> homeworkQuestions;
        public Object rightPercent;

        @Keep
        public static class HomeworkQuestionsBean {

            /**
             * index and questionIndex are separate fields; nothing here ties one to the other.
             */
            public int index;
            public Object isAnswer;
            public Object isRight;
            public int questionIndex;
            public int questionVersionId;
            public int score;
            public Object studentAnswer;
            public Object title;
            /**
             * A String here, while type in StatisticsQuestionsBean is an int, so the two cannot be
             * compared directly.
             */
            public String type;
        }
    }

    @Keep
    public static class StatisticsQuestionsBean {

        public JsonTo<QuestionAnalysisVO> analysis;
        public Object answer;
        public JsonTo<QuestionContentVO> content;
        public Object isRight;
        public String[] point;
        public JsonTo<ValueRenderDisplayVO[]> question;
        public int questionIndex;
        public int questionVersionId;
        public String result;
        /**
         * A double, while rightPercent in the summary above is an untyped Object.
         */
        public double rightPercent;
        public int type;
    }
}
