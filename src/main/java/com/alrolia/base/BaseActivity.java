/*
 * Makes subclasses pass a layout id and adds a color lookup through ContextCompat, which resolves
 * the color against this activity's theme.
 */
package com.alrolia.base;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.alrolia.commonbase.base.CommonBaseActivity;

/**
 * Base of the screens that always have a layout.
 */
public abstract class BaseActivity extends CommonBaseActivity {

    public BaseActivity(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public int getColorCompat(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }
}
