package com.jkb.vcedittext;

/**
 * Stand-in for jkb's vcedittext library (served only by JCenter, which is gone): the callbacks of a
 * code input.
 */
public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        /** The text changed, as {@link android.text.TextWatcher#onTextChanged}. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Every box of the code is filled. */
        void onInputCompleted(CharSequence s);
    }
}
