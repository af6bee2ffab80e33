package com.alrolia.question.bean;

import androidx.annotation.Keep;

/**
 * Read from a question's JSON text (see {@link com.alrolia.enhance.gson.JsonTo}); its fields are the ones
 * the question board shows.
 */
@Keep
public class QuestionAnalysisVO {
    /** How to approach the question. */
    public String explain;
    /** The worked solution. */
    public String details;
}
