/*
 * Describes one practice question through public fields. The content, stem and analysis stay
 * wrapped in JsonTo holders, while result holds the standard answer as plain text.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.enhance.gson.JsonTo;
import com.alrolia.question.bean.QuestionAnalysisVO;
import com.alrolia.question.bean.QuestionContentVO;
import com.alrolia.question.bean.QuestionPointVO;
import com.alrolia.question.bean.ValueRenderDisplayVO;

/**
 * A question of a lesson's practice, with its standard answer (result) and analysis.
 */
@Keep
public class CoursePracticeQuestionVO {
    /**
     * This matches the versionId that APIPractice.getQuestion sends as its query.
     */
    public int versionId;
    public int type;
    public JsonTo<QuestionContentVO> content;
    public JsonTo<ValueRenderDisplayVO[]> question;
    public QuestionPointVO[] point;
    public JsonTo<QuestionAnalysisVO> analysis;
    public String result;
}
