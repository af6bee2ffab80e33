package com.alrolia.commonbase.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. onCreate reads the intent, sets the layout (when one is given), then
 * lets the screen find its views and start its work. A screen is also the callback of the
 * navigations it starts.
 */
public abstract class CommonBaseActivity extends RxAppCompatActivity implements NavigationCallback {

    @LayoutRes
    private final int layoutId;

    public CommonBaseActivity() {
        this(0);
    }

    public CommonBaseActivity(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitIntent(getIntent());
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        onInitLayout();
        onInitComplete();
    }

    /** The page's name in the statistics. */
    protected String getPageName() {
        return null;
    }

    protected String getPageId() {
        return null;
    }

    protected String getPageTag() {
        return null;
    }

    protected void onInitIntent(Intent intent) {
    }

    protected void onInitLayout() {
    }

    protected void onInitComplete() {
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
