/*
 * Two nested APPException subtypes, each built with null for both String arguments; their
 * protected constructors let only this package or subclasses create them.
 */
package com.alrolia.question.contract;

import com.alrolia.exception.APPException;

public class QuestionInfo {

    public static class ElementNotFoundException extends APPException {
        protected ElementNotFoundException() {
            super((String) null, (String) null);
        }
    }

    public static class ElementIncompleteException extends APPException {
        protected ElementIncompleteException() {
            super((String) null, (String) null);
        }
    }
}
