/*
 * Shows short toasts with the application context, so no activity is needed; callers must be on a
 * thread with a Looper, normally the main thread.
 */
package com.alrolia.ajzbase.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from anywhere in the app.
 */
public final class Toasts {

    private Toasts() {
    }

    public static void show(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(Utils.getApp().getText(resId));
    }
}
