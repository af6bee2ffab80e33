/*
 * Runs every screen's setup from onCreate in a fixed order: onInitIntent, then setContentView when
 * the id isn't 0, then onInitLayout and onInitComplete. onResume and onPause report page resume
 * and pause events for screens that name their page, and onResumeAgain marks every resume after
 * the first. A spinner dialog, made lazily through newSpinner and built the same way for
 * fragments, is dismissed before the activity is destroyed.
 */
package com.alrolia.commonbase.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alrolia.report.Page;
import com.alrolia.report.Report;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. onCreate reads the intent, sets the layout (when one is given), then
 * lets the screen find its views and start its work. A screen is also the callback of the
 * navigations it starts.
 */
public abstract class CommonBaseActivity extends RxAppCompatActivity implements NavigationCallback {

    /**
     * 0, the no-argument default, makes onCreate skip setContentView.
     */
    @LayoutRes
    private final int layoutId;
    private Dialog spinner;
    /**
     * False until the first onResume finishes, so onResumeAgain fires from the second resume on:
     * created, resumed (no call), covered, resumed again (call).
     */
    private boolean resumed;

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

    /** Statistics count the time a named page shows. */
    @Override
    protected void onResume() {
        super.onResume();
        if (getPageName() != null) {
            Report.INSTANCE.report(new Page.Resume(this, getPageName()));
        }
        if (resumed) {
            onResumeAgain();
        }
        resumed = true;
    }

    @Override
    protected void onPause() {
        if (getPageName() != null) {
            // Reported before super.onPause, so it pairs with the resume event that onResume sent
            // after super.onResume.
            Report.INSTANCE.report(new Page.Pause(this, getPageName()));
        }
        super.onPause();
    }

    /** The page's name in the statistics; a page without one isn't counted. */
    protected String getPageName() {
        return null;
    }

    protected String getPageId() {
        return null;
    }

    protected String getPageTag() {
        return null;
    }

    /** The statistics' key of the time spent on the page. */
    protected String getTimeEventName() {
        return null;
    }

    protected void onInitIntent(Intent intent) {
    }

    protected void onInitLayout() {
    }

    protected void onInitComplete() {
    }

    /** The screen shows again after another covered it. */
    protected void onResumeAgain() {
    }

    /** A spinner over the screen, which takes no input while it shows. */
    protected void showSpinner() {
        if (spinner == null) {
            // Made once and reused for each later show.
            spinner = newSpinner(this);
        }
        spinner.show();
    }

    /** The spinner dialog of a screen or of a fragment in it. */
    static Dialog newSpinner(Context context) {
        Dialog spinner = new Dialog(context);
        spinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back doesn't dismiss it; only hideSpinner or onDestroy does.
        spinner.setCancelable(false);
        spinner.setContentView(new ProgressBar(context));
        // The transparent window background leaves only the progress wheel visible.
        spinner.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return spinner;
    }

    protected void hideSpinner() {
        if (spinner != null) {
            spinner.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window doesn't outlive the
        // activity's.
        hideSpinner();
        super.onDestroy();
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
