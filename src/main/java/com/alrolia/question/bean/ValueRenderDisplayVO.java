package com.alrolia.question.bean;

import androidx.annotation.Keep;

/**
 * Read from a question's JSON text (see {@link com.alrolia.enhance.gson.JsonTo}); its fields are the ones
 * the question board shows.
 */
@Keep
public class ValueRenderDisplayVO {
    /** The key that answers give for this candidate ("A"). */
    public String value;
    /** The text shown for it. */
    public String display;
}
