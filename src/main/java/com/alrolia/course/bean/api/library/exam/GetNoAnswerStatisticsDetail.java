/*
 * Maps an exam's statistics detail: a name, untyped status and score values, a list of paper
 * questions with per-student answers and scores, and a list of statistics questions whose
 * analysis, content and question body are held in JsonTo wrappers.
 */
package com.alrolia.course.bean.api.library.exam;

import androidx.annotation.Keep;

import com.alrolia.enhance.gson.JsonTo;
import com.alrolia.question.bean.QuestionAnalysisVO;
import com.alrolia.question.bean.QuestionContentVO;
import com.alrolia.question.bean.ValueRenderDisplayVO;

import java.util.List;

@Keep
public class GetNoAnswerStatisticsDetail {

    public String name;
    public List<StatisticsQuestionsBean> statisticsQuestions;
    public Object status;
    public Object studentScore;
    public List<TestPaperQuestionsBean> testPaperQuestions;
    public Object totalScore;

    @Keep
    public static class TestPaperQuestionsBean {

        /**
         * Fields typed Object have no fixed shape here, so callers must check the runtime type
         * before reading them.
         */
        public Object answerResult;
        public Object difficuty;
        public Object myScore;
        public int questionIndex;
        public Object questionType;
        public int questionVersionId;
        public int score;
        public Object studentAnswer;
        public Object studentAnswerImg;
        public Object title;
        public int type;
    }

    @Keep
    public static class StatisticsQuestionsBean {

        public JsonTo<QuestionAnalysisVO> analysis;
        public Object answer;
        public Object answerImg;
        public Object answerResult;
        public JsonTo<QuestionContentVO> content;
        public Object myScore;
        public String[] point;
        /**
         * Typed as an array of ValueRenderDisplayVO, so the question body is a sequence of display
         * parts rather than one object.
         */
        public JsonTo<ValueRenderDisplayVO[]> question;
        public int questionIndex;
        public int questionScore;
        public int questionVersionId;
        public String result;
        public int type;
    }
}
