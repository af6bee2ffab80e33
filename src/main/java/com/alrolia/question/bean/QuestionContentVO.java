package com.alrolia.question.bean;

import androidx.annotation.Keep;

/**
 * Read from a question's JSON text (see {@link com.alrolia.enhance.gson.JsonTo}); its fields are the ones
 * the question board shows.
 */
@Keep
public class QuestionContentVO {
    /** The question stem. */
    public String text;
}
