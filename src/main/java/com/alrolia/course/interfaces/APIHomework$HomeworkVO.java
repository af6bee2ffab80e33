/*
 * Models one homework session as public fields: a record id, the student's answer, the current
 * question's content in QuestionInfoVO, and a list of QuestionMetaVO entries with per-question
 * answered and right flags. @Keep on each class keeps code shrinking from removing or renaming it.
 */
package com.alrolia.course.interfaces;

import androidx.annotation.Keep;

import com.alrolia.question.bean.CommonQuestionInfoVO;

import java.util.List;

@Keep
public class APIHomework$HomeworkVO {

    public Object status;
    public Object result;
    public String name;
    public int recordId;
    public String studentAnswer;
    public QuestionInfoVO question;
    public List<QuestionMetaVO> homeworkQuestionList;
    public int questionCount;

    @Keep
    public static class QuestionMetaVO {
        public int index;
        public int questionIndex;
        /**
         * A long here, while QuestionInfoVO below uses an int.
         */
        public long questionVersionId;
        /**
         * A String here, while HomeworkQuestionsBean in APIHomework$DataBean holds type as an int.
         */
        public String type;
        public Object title;
        public int score;
        public boolean isRight;
        public boolean isAnswer;
        public String studentAnswer;
    }

    @Keep
    public static class QuestionInfoVO extends CommonQuestionInfoVO {
        public int id;
        public Object score;
        public Object questionIndex;
        public int questionVersionId;
        public int isNew;
        public double rightPercent;
        public String version;
        public String mongoId;
    }
}
