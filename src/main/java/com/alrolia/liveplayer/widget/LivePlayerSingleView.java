/*
 * Lays a gesture layer and two floating helpers over the live video: vertical slides change the
 * music-stream volume or the window brightness, a single tap toggles an outside toolbar, and
 * engine callbacks show or hide status tips. The slide handlers and tip methods use objects that
 * initView creates, and the tip methods call tipsManager with no null check. For each slide, the
 * handler reads the current level, shows it in the dialog, and has the dialog apply the change. It
 * then writes the returned value back and reports it. On one device brand, network tips are
 * retried on the main-thread handler while the app is in the background.
 */
package com.alrolia.liveplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.alrolia.liveplayer.R;
import com.alrolia.liveplayer.interfaces.ILivePlayer;
import com.alrolia.liveplayer.interfaces.ILivePlayerListener;
import com.alrolia.liveplayer.interfaces.ILivePlayerTooBarControlListener;
import com.alrolia.liveplayer.view.gesture.LivePlayerGestureManagerDialog;
import com.alrolia.liveplayer.view.gesture.LivePlayerGestureView;
import com.alrolia.liveplayer.view.tips.LivePlayerTipsManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BrightnessUtils;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 直播播放视图：手势调节音量、亮度，显示网络异常及错误提示
 */
public class LivePlayerSingleView extends LivePlayerBaseView implements ILivePlayer.OnLiveListener {

    /** 音量控制 */
    private AudioManager audioManager;
    /**
     * Used only for the delayed network-tip retries; showNetworkTip removes every pending callback
     * on it once the tip is actually shown.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 手势控制
     */
    private LivePlayerGestureView gestureView;

    /**
     * 音量，亮度提示浮层
     */
    private LivePlayerGestureManagerDialog gestureManagerDialog;

    /**
     * 网络异常提示等
     */
    private LivePlayerTipsManager tipsManager;

    /**
     * 音量变化监听
     */
    private ILivePlayerListener.OnLiveVolumeListener liveVolumeListener = null;

    /** 外部控制事件 */
    private ILivePlayerTooBarControlListener toolBarControlListener = null;

    public LivePlayerSingleView(Context context) {
        super(context);
    }

    public LivePlayerSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayerSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 隐藏提示悬浮层
    private void hideTips() {
        tipsManager.hide();
    }

    // 初始化音量控制
    private void initAudioManager() {
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    // 恢复屏幕亮度
    private void restoreBrightness() {
        // Re-enables automatic brightness only when it is already on; window brightness set by
        // earlier slides is not touched here.
        if (BrightnessUtils.isAutoBrightnessEnabled()) {
            BrightnessUtils.setAutoBrightnessEnabled(true);
        }
    }

    // 初始化音量和亮度提示浮层
    private void initGestureManagerDialog() {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a ClassCastException is thrown; initTipsManager and onBrightnessSlide do the same
        // cast.
        gestureManagerDialog = new LivePlayerGestureManagerDialog((Activity) getContext());
    }

    // 初始化手势
    private void initGestureView() {
        gestureView = new LivePlayerGestureView(getContext());
        // The gesture view is added as a layer first so the listener attached next has a view to
        // receive touches from.
        addLayerView(gestureView);
        setGestureListener();
    }

    // 配置手势监听器
    private void setGestureListener() {
        gestureView.setOutOnVodGestureListener(
                new LivePlayerGestureView.OnVodGestureListener() {

                    @Override
                    public void onSingleTap() {
                        if (toolBarControlListener != null) {
                            toolBarControlListener.toggleToolBar();
                        }
                    }

                    @Override
                    public void onDoubleTap() {

                    }

                    @Override
                    public void onVolumeSlide(float startY, float endY) {
                        // Returning here also skips onAdjusting, unlike the brightness handler,
                        // which always notifies the toolbar listener.
                        if (audioManager == null) return;
                        if (gestureManagerDialog != null) {
                            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音量
                            // Upward slides give a positive change. Example: max 15, height 1000,
                            // slide from y=600 to y=400 gives 15*200/1000 = 3. The cast truncates,
                            // so slides shorter than height/max give 0.
                            int deltaVolume = (int) (maxVolume * (startY - endY) / getHeight()); // 计算音量变化量
                            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // The dialog is given the current level before updateVolume, and the
                            // value it returns, not volume+delta, is what gets written and
                            // reported.
                            gestureManagerDialog.showVolume(LivePlayerSingleView.this, volume, maxVolume);
                            volume = gestureManagerDialog.updateVolume(deltaVolume);
                            // Flags 0 keeps the system volume panel from appearing, so only the
                            // dialog shows the level.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0); // 设置音量
                            if (liveVolumeListener != null) liveVolumeListener.onVolumeChanged(volume);

                        }
                        if (toolBarControlListener != null) toolBarControlListener.onAdjusting();

                    }

                    @Override
                    public void onBrightnessSlide(float startY, float endY) {
                        if (null != gestureManagerDialog) {
                            // Example: height 1000, upward slide of 200 gives 255*200/1000 = 51
                            // added to the current window brightness.
                            int maxBrightness = 255; // 最大亮度固定为255
                            int deltaBrightness = (int) (maxBrightness * (startY - endY) / getHeight()); // 计算亮度变化量
                            int brightness = BrightnessUtils.getWindowBrightness(((Activity) getContext()).getWindow());
                            gestureManagerDialog.showBrightness(LivePlayerSingleView.this, brightness);
                            brightness = gestureManagerDialog.updateBrightness(deltaBrightness);
                            BrightnessUtils.setWindowBrightness(((Activity) getContext()).getWindow(), brightness); // 设置亮度
                        }
                        if (toolBarControlListener != null) toolBarControlListener.onAdjusting();
                    }

                    @Override
                    public void onProgressSlide(float startX, float endX) {

                    }

                    @Override
                    public void onSlideEnd() {
                        // Both indicators are hidden whichever slide was running, since the end
                        // event does not say which one it was.
                        if (gestureManagerDialog != null) {
                            gestureManagerDialog.hideVolume();
                            gestureManagerDialog.hideBrightness();
                        }
                        if (toolBarControlListener != null) toolBarControlListener.onAdjustFinished();

                    }
                });
    }

    // 初始化网络异常提示等悬浮层
    private void initTipsManager() {
        tipsManager = new LivePlayerTipsManager((Activity) getContext());
    }

    // 设置全屏点击
    public void setOutOnFullScreenClickListener(ILivePlayerListener.OnFullScreenClickListener outOnFullScreenClickListener) {

    }

    // 设置全屏
    public void setFullScreen(boolean isFullScreen) {

    }

    // 播放控制视图回调
    public void setOutOnControlViewActionListener(ILivePlayerListener.OnControlViewActionListener onControlViewActionListener) {

    }

    // 返回点击
    public void setOutOnLiveBackClickListener(ILivePlayerListener.OnLiveBackClickListener outOnLiveBackListener) {

    }

    /**
     * 音量控制
     *
     * @param liveVolumeListener 音量变化监听
     */
    public void setOutOnLiveVolumeListener(ILivePlayerListener.OnLiveVolumeListener liveVolumeListener) {
        this.liveVolumeListener = liveVolumeListener;
    }

    /**
     * 外部控制工具栏
     *
     * @param toolBarControlListener 工具栏控制监听
     */
    public void setTooBarControlListener(ILivePlayerTooBarControlListener toolBarControlListener) {
        this.toolBarControlListener = toolBarControlListener;
    }

    @Override
    public void onWarning(int code) {

    }

    // 网络质量变化：质量未知或较差（4~6）时显示网络异常提示
    @Override
    protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Tips change only while the player is LIVING; quality reports in any other state are
        // ignored.
        if (ILivePlayer.LiveState.LIVING == livePlayer.getLiveState()) {
            // Example: rxQuality 2 or 8 hides the tip, while 0, 4, 5 or 6 shows the network tip.
            if (rxQuality != 0 && !(4 <= rxQuality && 6 >= rxQuality)) {
                hideTips();
            } else {
                showNetworkTip();
            }
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        hideTips();
    }

    // 显示服务停止提示
    @Override
    public void onServiceLost() {
        showServiceLostTip();
    }

    @Override
    protected void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        // Hides tips only for the tracked remote uid, and only while the engine exists and the
        // player is not released.
        if (remoteUid == uid && engine != null && livePlayer.getLiveState() != ILivePlayer.LiveState.RELEASE) {
            hideTips();
        }
    }

    @Override
    protected void onUserMuteVideo(int uid, boolean muted) {
        // Any mute change, for any uid and either direction, clears the tips.
        hideTips();
    }

    // 显示错误提示
    @Override
    public void onError(int code) {
        showErrorTip();
    }

    // 显示资源损坏提示
    @Override
    public void onResourceError() {
        showResourceErrorTip();
    }

    // 网络异常提示
    @Override
    public void onConnectionLost() {
        showNetworkTip();
    }

    @Override
    public void onConnectionInterrupted() {
        showNetworkTip();
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    // 显示错误提示
    private void showErrorTip() {
        tipsManager.show(this, R.drawable.liveplayer_error, R.string.liveplayer_live_error);
    }

    // 显示网络异常提示；OPPO 设备在应用处于后台时每3秒重试一次
    private void showNetworkTip() {
        // Only this brand value takes the foreground check; every other brand shows the tip at
        // once.
        if ("OPPO".equals(Build.BRAND)) {
            if (AppUtils.isAppForeground()) {
                tipsManager.show(this, R.drawable.liveplayer_loading, R.string.liveplayer_live_network);
                // Clearing all callbacks stops the retry chain once the tip has been shown in the
                // foreground.
                handler.removeCallbacksAndMessages(null);
            } else {
                // Re-posts itself every 3000 ms until the app is in the foreground; each
                // background call starts its own chain, and all chains end at the removal above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNetworkTip();
                    }
                }, 3 * 1000);
            }
        } else {
            tipsManager.show(this, R.drawable.liveplayer_loading, R.string.liveplayer_live_network);
        }

    }

    // 显示资源损坏提示
    private void showResourceErrorTip() {
        tipsManager.show(this, R.drawable.liveplayer_error, R.string.liveplayer_live_resource_error);
    }

    // 显示服务停止提示
    private void showServiceLostTip() {
        tipsManager.show(this, R.drawable.liveplayer_error, R.string.liveplayer_live_service_lost);
    }

    @Override
    protected void initView() {
        super.initView();

        // Keeps the screen on for the whole time the view is shown.
        setKeepScreenOn(true); // 保持屏幕常亮
        restoreBrightness(); // 恢复屏幕亮度
        initAudioManager(); // 初始化音量调节类
        // The gesture view is set up before its dialog, which is safe because the slide handlers
        // check gestureManagerDialog for null each time they run.
        initGestureView(); // 初始化手势
        initGestureManagerDialog(); // 初始化手势对应的提示框
        initTipsManager(); // 初始化提示框网络异常提示等
    }

}
