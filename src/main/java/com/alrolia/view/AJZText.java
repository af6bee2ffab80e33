/*
 * An AppCompatTextView with just the two-argument constructor that layout inflation calls.
 */
package com.alrolia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class AJZText extends AppCompatTextView {

    public AJZText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
