/*
 * @Keep keeps its name field from being removed or renamed when the code is shrunk.
 */
package com.alrolia.question.bean;

import androidx.annotation.Keep;

/**
 * A knowledge point a question tests.
 */
@Keep
public class QuestionPointVO {
    public String name;
}
