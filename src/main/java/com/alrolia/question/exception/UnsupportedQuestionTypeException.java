/*
 * APPException subtype built with null for both String arguments; only code in this package or a
 * subclass can construct it.
 */
package com.alrolia.question.exception;

import com.alrolia.exception.APPException;

public class UnsupportedQuestionTypeException extends APPException {

    protected UnsupportedQuestionTypeException() {
        super((String) null, (String) null);
    }
}
