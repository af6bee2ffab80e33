package com.alrolia.base;

import androidx.annotation.LayoutRes;

import com.alrolia.commonbase.base.CommonBaseActivity;

/**
 * Base of the screens that always have a layout.
 */
public abstract class BaseActivity extends CommonBaseActivity {

    public BaseActivity(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
