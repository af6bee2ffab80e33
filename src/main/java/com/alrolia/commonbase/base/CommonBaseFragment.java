/*
 * Each new-style hook calls its older name by default: onInitData calls initPresenter, onInitView
 * calls initViews, getPageName returns getTitleText and getPageId returns getPagePath, so a
 * subclass overrides either one. Page events go out only while the fragment is both resumed and
 * not hidden, so onResume, onPause and onHiddenChanged together send one resume and one pause for
 * each visible stretch. The spinner dialog belongs to the activity and survives view re-creation;
 * showSpinner and dismissSpinner report changes through onLoadingChanged.
 */
package com.alrolia.commonbase.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alrolia.report.Page;
import com.alrolia.report.Report;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the app's fragments. onCreate lets the fragment set up its data; the layout is inflated,
 * then the fragment finds its views and, once they are there, starts its work. A fragment is also
 * the callback of the navigations it starts. The older names of the same hooks (initPresenter,
 * initViews, getTitleText, getPagePath) are kept for the screens that use them.
 */
public abstract class CommonBaseFragment extends RxFragment implements NavigationCallback {

    @LayoutRes
    private final int layoutId;
    private Dialog spinner;

    public CommonBaseFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; layoutId must name a layout.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onPostViewCreated runs only after the views are found, so work started there can use
        // them.
        onInitView(view, savedInstanceState);
        onPostViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            reportPage(true);
        }
    }

    @Override
    public void onPause() {
        if (!isHidden()) {
            reportPage(false);
        }
        super.onPause();
    }

    /** A fragment switched by show/hide starts and ends its page here while it is resumed. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            // Shown and resumed sends Resume; hide sends Pause; show again sends Resume; onPause
            // while hidden sends nothing, because the Pause already went out at the hide.
            reportPage(!hidden);
        }
    }

    private void reportPage(boolean shown) {
        String name = getPageName();
        if (name != null) {
            Report.INSTANCE.report(shown ? new Page.Resume(requireActivity(), name) : new Page.Pause(requireActivity(), name));
        }
    }

    protected void onInitData() {
        initPresenter();
    }

    protected void initPresenter() {
    }

    protected void onInitView(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
    }

    protected void initViews(View rootView, Bundle savedInstanceState) {
    }

    protected void onPostViewCreated() {
    }

    /** The page's name in the statistics. */
    protected String getPageName() {
        return getTitleText();
    }

    protected String getTitleText() {
        return null;
    }

    protected String getPageId() {
        return getPagePath();
    }

    protected String getPagePath() {
        return null;
    }

    /** The statistics' key of the time spent on the page. */
    protected String getReportKey() {
        return null;
    }

    /** A spinner over the screen, which takes no input while it shows. */
    protected void showSpinner() {
        if (spinner == null) {
            spinner = CommonBaseActivity.newSpinner(requireActivity());
        }
        spinner.show();
        // Notified on every show, even when the spinner was already showing.
        onLoadingChanged(true);
    }

    protected void dismissSpinner() {
        // Only a showing spinner is dismissed and reported, so a second call sends no second
        // false.
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
            onLoadingChanged(false);
        }
    }

    public void onLoadingChanged(boolean isLoadingVisibility) {
    }

    @Override
    public void onDestroyView() {
        if (spinner != null) {
            // Dismissed without onLoadingChanged; the dialog object is kept and reused if the view
            // is created again.
            spinner.dismiss();
        }
        super.onDestroyView();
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
