package com.alrolia.helper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds a screen's views; screens subclass it as their Views holder.
 */
public class ViewHolder {

    private final Activity activity;

    public ViewHolder(Activity activity) {
        this.activity = activity;
    }

    public View view(@IdRes int id) {
        return activity.findViewById(id);
    }
}
