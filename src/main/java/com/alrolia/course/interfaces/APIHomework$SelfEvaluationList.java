/*
 * Wraps a list of questions, each extending CommonQuestionInfoVO with an answer type and a
 * question version id.
 */
package com.alrolia.course.interfaces;

import androidx.annotation.Keep;

import com.alrolia.question.bean.CommonQuestionInfoVO;

import java.util.List;

@Keep
public class APIHomework$SelfEvaluationList {

    public List<QuestionWithIndexBean> questionWithIndex;

    @Keep
    public static class QuestionWithIndexBean extends CommonQuestionInfoVO {
        public int answerType;
        public int questionVersionId;
    }
}
