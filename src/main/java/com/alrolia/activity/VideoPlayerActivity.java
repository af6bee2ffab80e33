/*
 * Runs a VideoPlayer of type T inside a screen built by CommonBaseActivity, and is itself the
 * player's listener. The base onCreate sets the order: the intent goes to handleIntent before any
 * layout exists, then the player is attached to the layout's root, then initViews and
 * initUseManagerTips run, and initData runs last. onResume, onPause and onDestroy start, pause and
 * release the same player after the base class has done its own work. Every player event lands in
 * an empty hook except errors, which by default show their code and message over the video.
 */
package com.alrolia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.video.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen that plays a video in the player it is made with: the player lies under the layout's
 * views, plays while the screen is in front and stops with it. Its events come to the hooks below.
 */
public class VideoPlayerActivity<T extends VideoPlayer> extends CommonBaseActivity implements VideoPlayer.Listener {

    private final T player;
    private final List<Function0<Unit>> callbacks = new ArrayList<>();
    private TextView errorView;

    public VideoPlayerActivity(T player, @LayoutRes int layoutId) {
        super(layoutId);
        this.player = player;
    }

    public T getPlayer() {
        return player;
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        // root() needs the content view already set, which the base onCreate does just before this
        // hook when the layout id isn't 0.
        player.attach(root(), this);
        initViews();
        initUseManagerTips();
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        initData();
    }

    protected void handleIntent(Intent intent) {
    }

    protected void initViews() {
    }

    protected void initUseManagerTips() {
    }

    protected void initData() {
    }

    /** The block runs each time the screen comes to the front again. */
    protected void addCallback(Function0<Unit> callback) {
        callbacks.add(callback);
    }

    protected void showError(Throwable t) {
        // Icon 0 sets no drawable above the text.
        showError(t, 0);
    }

    /** The error's message over the player, with the icon above it. */
    protected void showError(Throwable t, @DrawableRes int icon) {
        // The error view is made once and reused; later errors only change its text and icon.
        if (errorView == null) {
            errorView = new TextView(this);
            errorView.setGravity(Gravity.CENTER);
            errorView.setTextColor(Color.WHITE);
            errorView.setBackgroundColor(0xCC000000);
            // Inserted at index 1 of the layout's root, so it draws above the root's first child
            // and under any later ones; the root must already hold at least one child.
            root().addView(errorView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setText(t.getMessage());
        errorView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        errorView.setVisibility(View.VISIBLE);
    }

    private ViewGroup root() {
        // The first child of the content frame is the inflated layout's root, which must be a
        // ViewGroup for this cast.
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every added block runs on each onResume, the first one included, in the order added, and
        // before the player is started.
        for (Function0<Unit> callback : callbacks) {
            callback.invoke();
        }
        player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onPlayerPrepared(VideoPlayer player) {
    }

    @Override
    public void onPlayerStart(VideoPlayer player) {
    }

    @Override
    public void onPlayerPause(VideoPlayer player) {
    }

    @Override
    public void onPlayerSeek(VideoPlayer player, long time) {
    }

    @Override
    public void onPlayerUpdate(VideoPlayer player, long time) {
    }

    @Override
    public void onPlayerComplete(VideoPlayer player) {
    }

    @Override
    public void onSpeedChanged(float rate) {
    }

    @Override
    public void onError(VideoPlayer player, VideoPlayer.ErrorInfo errorInfo) {
        // An error with code 3 and message "timeout" shows "3: timeout".
        showError(new Throwable(errorInfo.code() + ": " + errorInfo.message()));
    }

    @Override
    public void onShowControls() {
    }

    @Override
    public void onHideControls() {
    }
}
