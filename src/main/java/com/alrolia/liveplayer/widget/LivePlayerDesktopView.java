/*
 * Adds a top tool bar (back, title, subtitle, full-screen) to the single-stream view and shows the
 * stream of remoteUid. Expected order: init sets the desktop uid, the manager's bindDesktopView
 * hands over the engine, start draws the video, and onFirstFrame tells the listener when that
 * stream shows; onLiveReleased drops the engine and the surface.
 */
package com.alrolia.liveplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrolia.liveplayer.R;
import com.alrolia.liveplayer.interfaces.ILivePlayerListener;
import com.alrolia.liveplayer.interfaces.ILivePlayerTooBarControlListener;
import com.blankj.utilcode.util.SizeUtils;

/**
 * The teacher's desktop stream of a live lesson: the single stream's view (gestures and tips) with
 * a tool bar over it, a tap showing or hiding it: back, the title in full screen, the full-screen
 * button outside it.
 */
public class LivePlayerDesktopView extends LivePlayerSingleView {

    private LinearLayout toolBar;
    private ImageView backView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView fullScreenView;
    private ILivePlayerListener.OnLiveBackClickListener backClickListener;
    private ILivePlayerListener.OnControlViewActionListener controlViewActionListener;
    private ILivePlayerListener.OnFullScreenClickListener fullScreenClickListener;
    private ILivePlayerListener.OnFirstFrameStartListener firstFrameStartListener;

    public LivePlayerDesktopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), once initView has built the tool bar that this toggle flips.
        setTooBarControlListener(new ILivePlayerTooBarControlListener() {
            @Override
            public void toggleToolBar() {
                // The bar starts VISIBLE, so the first tap hides it and calls hide.
                boolean show = toolBar.getVisibility() != VISIBLE;
                toolBar.setVisibility(show ? VISIBLE : GONE);
                if (controlViewActionListener == null) return;
                if (show) {
                    controlViewActionListener.show();
                } else {
                    controlViewActionListener.hide();
                }
            }

            @Override
            public void onAdjusting() {
            }

            @Override
            public void onAdjustFinished() {
            }
        });
    }

    @Override
    protected void initView() {
        // Called from the super constructor before this class's fields are initialized; they have
        // no initializers, so the views assigned here stay.
        super.initView();
        // The bar height, also used as the buttons' width and height; e.g. at density 2 it is 88
        // px, and the subtitle's left padding bar / 4 is 22 px.
        int bar = SizeUtils.dp2px(44);
        toolBar = new LinearLayout(getContext());
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        toolBar.setBackgroundColor(Color.parseColor("#66000000"));
        backView = new ImageView(getContext());
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(R.drawable.liveplayer_back_white);
        backView.setOnClickListener(v -> {
            if (backClickListener != null) backClickListener.onBackClick();
        });
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        subtitleView = new TextView(getContext());
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setPadding(bar / 4, 0, 0, 0);
        fullScreenView = new ImageView(getContext());
        fullScreenView.setScaleType(ImageView.ScaleType.CENTER);
        fullScreenView.setImageResource(R.drawable.liveplayer_full_screen);
        fullScreenView.setOnClickListener(v -> {
            // Hides the button itself before telling the listener; only setFullScreen(false)
            // brings it back.
            setFullScreen(true);
            if (fullScreenClickListener != null) fullScreenClickListener.onFullScreenClick(v);
        });
        toolBar.addView(backView, new LinearLayout.LayoutParams(bar, bar));
        toolBar.addView(titleView);
        // Width 0 with weight 1 gives the subtitle the leftover width, pushing the full-screen
        // button to the right end.
        toolBar.addView(subtitleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        toolBar.addView(fullScreenView, new LinearLayout.LayoutParams(bar, bar));
        // Added after super.initView, so it lies above the video and any layer made there.
        addView(toolBar, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));
    }

    /** The channel's user, and the desktop stream this view shows (desktopUid). */
    public void init(String token, String channel, int uid, int desktopUid) {
        // Must run before start and before first frames arrive, since both read remoteUid, which
        // is 0 until set.
        remoteUid = desktopUid;
    }

    /** Shows the desktop stream once the channel has it. */
    public void start() {
        // Does nothing before bind or after onLiveReleased, when engine is null.
        if (engine != null) showRemoteVideo();
    }

    /** The player left the channel for good. */
    public void onLiveReleased() {
        // Later start calls then do nothing.
        engine = null;
        removeRemoteVideo();
    }

    public void setTitle(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /** In full screen the full-screen button goes. */
    @Override
    public void setFullScreen(boolean isFullScreen) {
        fullScreenView.setVisibility(isFullScreen ? GONE : VISIBLE);
    }

    @Override
    public void setOutOnFullScreenClickListener(ILivePlayerListener.OnFullScreenClickListener listener) {
        fullScreenClickListener = listener;
    }

    @Override
    public void setOutOnControlViewActionListener(ILivePlayerListener.OnControlViewActionListener listener) {
        controlViewActionListener = listener;
    }

    @Override
    public void setOutOnLiveBackClickListener(ILivePlayerListener.OnLiveBackClickListener listener) {
        backClickListener = listener;
    }

    public void setOutOnFirstFrameStartListener(ILivePlayerListener.OnFirstFrameStartListener listener) {
        firstFrameStartListener = listener;
    }

    @Override
    protected void onFirstFrame(int uid) {
        // First frames of other users are ignored.
        if (uid == remoteUid && firstFrameStartListener != null) firstFrameStartListener.onFirstFrameStart();
    }
}
