/*
 * Adds touch gestures, a control bar, buffering tips and a dim mask on top of a base player view,
 * and routes each user action to the player and the outside listeners. initViews builds every part
 * in a fixed order, and most handlers later use controlView and tipsManager without checking for
 * null. Vertical swipes change the window brightness or the player volume, and horizontal swipes
 * or seek-bar drags pick a target position that is applied on release. The seeking flag is shared
 * by both seek paths and onProgressTick, and keeps the periodic progress refresh from overwriting
 * a target the user is still choosing.
 */
package com.alrolia.vodplayer.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.alrolia.vodplayer.interfaces.IVodPlayerListener;
import com.alrolia.vodplayer.view.control.VodPlayerControlView;
import com.alrolia.vodplayer.view.gesture.VodPlayerGestureManagerDialog;
import com.alrolia.vodplayer.view.gesture.VodPlayerGestureView;
import com.alrolia.vodplayer.view.gesture.VodplayerMongolianLayer;
import com.alrolia.vodplayer.view.seekbar.VodPlayerAbsTickSeekBar;
import com.alrolia.vodplayer.view.tips.VodPlayerTipsManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BrightnessUtils;

/**
 * Player view that layers a mask, a gesture view and a control bar over the base view, and keeps
 * the shown progress in step with the player. All of these parts are created in initViews, so
 * methods that use them without a null check need it to have run first.
 */
public class VodPlayerView extends VodPlayerBaseView {

    /**
     * Added as a sub view and wired to listeners in initControlView; the gesture callbacks and
     * several player callbacks dereference it directly.
     */
    protected VodPlayerControlView      controlView;
    /**
     * Full-area view whose swipe, tap and release events are handled by the listener set in
     * initGestureListener.
     */
    protected VodPlayerGestureView      gestureView;
    /**
     * Shown while a gesture, a seek or buffering is in progress and hidden on touch release, seek
     * completion or loading end.
     */
    protected VodplayerMongolianLayer   mongolianLayer;
    /**
     * Shows the brightness, volume and seek dialogs; its adjust methods turn a swipe percentage
     * into a new level.
     */
    protected VodPlayerGestureManagerDialog gestureManagerDialog;
    /**
     * Buffering tip shown from onPlayerLoadingBegin and onPlayerLoadingProgress, and dismissed
     * when loading ends, on error or when a gesture starts.
     */
    protected VodPlayerTipsManager    tipsManager;
    /**
     * Set by both the horizontal swipe and a user drag on the seek bar.
     */
    protected boolean seeking = false;

    /******************************************************************
     ** 构造方法
     ******************************************************************/

    public VodPlayerView(Context context) {
        super(context);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VodPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /******************************************************************
     ** 初始化
     ******************************************************************/

    /**
     * 初始化手势管理对话框
     */
    private void initGestureManagerDialog() {
        // Casting getContext() to Activity means this view must be inflated with an Activity
        // context, or a ClassCastException is thrown here.
        gestureManagerDialog = new VodPlayerGestureManagerDialog((Activity)getContext());
    }

    /**
     * 初始化手势控制
     */
    private void initGestureView() {
        gestureView = new VodPlayerGestureView(getContext());
        // initGestureView runs before initControlView, so controlView is still null at this point;
        // the listener only dereferences it later, when a gesture fires.
        addSubView(gestureView);
        initGestureListener();
    }

    /**
     * 初始化手势监听
     */
    private void initGestureListener() {
        gestureView.setOutOnVodGestureListener(new VodPlayerGestureView.OnVodGestureListener() {

            // Last clamped target in milliseconds from onHorizontalScroll, applied by onTouchUp.
            private long seekPosition;

            /**
             * 是否开始seek了
             */
            private boolean seekStarted = false;

            /**
             * 上下滑动调节亮度
             */
            @Override
            public void onLeftVerticalScroll(float preY, float currentY) {
                if (player == null) {
                    return;
                }
                if (gestureManagerDialog != null) {
                    // 获取滑动百分比
                    int percent = (int) ((preY - currentY) * 100 / getHeight());

                    // Brightness is read from and written to the top activity's window, not from
                    // getContext().
                    Activity activity = ActivityUtils.getTopActivity();
                    // 当前亮度
                    int brightnessPercent = 100 * BrightnessUtils.getWindowBrightness(activity.getWindow()) / 255;

                    // 显示亮度对话框
                    gestureManagerDialog.showBrightnessDialog(VodPlayerView.this, brightnessPercent);

                    // 亮度增减
                    brightnessPercent = gestureManagerDialog.adjustBrightness(percent);

                    // 改变亮度
                    BrightnessUtils.setWindowBrightness(activity.getWindow(),
                            brightnessPercent * 255 / 100);
                }

                // 关闭缓冲提示
                if (null != tipsManager && tipsManager.isShowing()) {
                    tipsManager.dismiss();
                }

                // 如果不是正常状态，就显示上下各1个控制栏
                if (!controlView.isNormalState()) {
                    controlView.show();
                    controlView.pauseAutoHide();
                }

                /*--------------显示蒙版层-------------*/
                if (null != mongolianLayer) {
                    mongolianLayer.show();
                }
            }

            /**
             * 上下滑动调节音量
             */
            @Override
            public void onRightVerticalScroll(float preY, float currentY) {
                if (player == null) {
                    return;
                }
                if (gestureManagerDialog != null) {
                    // 获取滑动百分比
                    int percent = (int) ((preY - currentY) * 100 / getHeight());

                    // 当前音量
                    int volumePercent = (int) (100 * player.getVolume());

                    // 显示音量对话框
                    gestureManagerDialog.showVolumeDialog(VodPlayerView.this, volumePercent);

                    // 音量增减
                    volumePercent = gestureManagerDialog.adjustVolume(percent);

                    // 改变音量
                    player.setVolume(((float) volumePercent) / 100);

                    // 回调
                    if (onPlayVolumeChangeListener != null) {
                        // Listeners receive the volume as a whole percentage, not as the float
                        // passed to the player.
                        onPlayVolumeChangeListener.onPlayVolumeChanged(volumePercent);
                    }
                }

                // 关闭缓冲提示
                if (null != tipsManager && tipsManager.isShowing()) {
                    tipsManager.dismiss();
                }

                // 如果不是正常状态，就显示上下各1个控制栏
                if (!controlView.isNormalState()) {
                    controlView.show();
                    controlView.pauseAutoHide();
                }

                /*-----------显示蒙版层---------------*/
                if (null != mongolianLayer) {
                    mongolianLayer.show();
                }
            }

            /**
             * 横向快进快退
             */
            @Override
            public void onHorizontalScroll(float preX, float currentX) {
                if (player == null) {
                    return;
                }
                // seekStarted makes onSeekStart fire once per swipe instead of on every scroll
                // event; onTouchUp resets it for the next gesture.
                if (!seekStarted) {
                    seekStarted = true;

                    if (null != onSeekChangeListener) {
                        long currentPosition = getCurrentPosition();
                        onSeekChangeListener.onSeekStart((int) (currentPosition / 1000));
                    }
                }
                if (gestureManagerDialog != null) {
                    // While seeking is true, onProgressTick stops moving the bar, so it keeps
                    // showing the drag target. Only onPlayerSeekComplete clears it.
                    seeking = true;
                    long currentPosition = getCurrentPosition();
                    // 已经缓冲进度
                    long bufferingPosition = getBufferingPosition();
                    long duration = player.getDuration();

                    // The horizontal distance is scaled to a share of the full duration and added
                    // to the current playback position. For example, on a 1000 px wide view with a
                    // 600000 ms duration, a 50 px move adds 30000 ms, so a position of 100000
                    // gives 130000.
                    long newPosition = currentPosition + (long) ((currentX - preX) / getWidth() * duration);

                    // 修复快进超出界限
                    if (duration < newPosition) {
                        newPosition = duration;
                    } else if (0 > newPosition) {
                        newPosition = 0;
                    }

                    seekPosition = newPosition;

                    // 显示快进对话框
                    gestureManagerDialog.showSeekDialog(VodPlayerView.this, newPosition / 1000, duration);

                    // 更新快进对话框的位置
                    gestureManagerDialog.updateSeekPosition(newPosition / 1000);

                    // The bar shows the target rather than the real position; positions go to the
                    // control bar and dialog in seconds.
                    controlView.updateProgress(newPosition / 1000, bufferingPosition / 1000);
                }

                // 关闭缓冲提示
                if (null != tipsManager && tipsManager.isShowing()) {
                    tipsManager.dismiss();
                }

                // 如果不是正常状态，就显示上下各1个控制栏
                if (!controlView.isNormalState()) {
                    controlView.show();
                    controlView.pauseAutoHide();
                }

                /*-----------显示蒙版-------------*/
                if (null != mongolianLayer) {
                    mongolianLayer.show();
                }
            }


            /**
             * 双击
             */
            @Override
            public void onDoubleTap() {
                if (player == null) {
                    return;
                }
                // 双击切换播放与暂停
                if ((controlView != null)) {
                    controlView.show();

                    // 播放器状态为4时恢复播放，否则暂停
                    if (4L == getPlayerState()) {
                        play();
                    } else {
                        pause();
                    }
                }
            }

            /**
             * 点击一次
             */
            @Override
            public void onSingleTap() {
                // 如果不是正常状态，则显示控制栏，否则隐藏
                if (!controlView.isNormalState()) {
                    controlView.show();
                } else {
                    controlView.hide();
                }
            }

            /**
             * 手指抬起
             */
            @Override
            public void onTouchUp() {
                if (null != gestureManagerDialog) {
                    gestureManagerDialog.dismissVolumeDialog();
                    gestureManagerDialog.dismissBrightnessDialog();
                    gestureManagerDialog.dismissSeekDialog();
                }

                seekStarted = false;

                // The seek is done only here, on release, so intermediate swipe events only move
                // the dialog and the bar. The target is cut to whole seconds: 130500 ms seeks to
                // 130 s.
                if (seeking) {
                    seekToSeconds((int) (seekPosition / 1000));
                }
                if (null != controlView) {
                    controlView.resumeAutoHide();
                }
                // 隐藏蒙版层
                if (null != mongolianLayer) {
                    mongolianLayer.hide();
                }
            }
        });
    }

    private void initMongolianLayer() {
        mongolianLayer = new VodplayerMongolianLayer(getContext());
        addSubView(mongolianLayer);
    }

    /**
     * 初始化缓冲提示
     */
    private void initTipsManager() {
        tipsManager = new VodPlayerTipsManager((Activity) getContext());
    }

    /**
     * 初始化控制器
     */
    private void initControlView() {
        controlView = new VodPlayerControlView(getContext());
        addSubView(controlView);

        initControlListeners();

        initControlDefaults();
    }

    /**
     * 设置控制器的监听
     */
    private void initControlListeners() {


        controlView.setOutOnPlayBackClickListener(new VodPlayerControlView.OnPlayBackClickListener() {
            @Override
            public void onPlayBackClick() {
                // A registered back listener replaces the default; without one, the hosting
                // Activity is finished, and a non-Activity context leads to no action at all.
                if (onVodBackListener != null) {
                    onVodBackListener.onBack();
                } else {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });

        controlView.setOutOnPlayActionClickListener(new VodPlayerControlView.OnPlayActionClickListener() {
            @Override
            public void onPlayStateChanged(VodPlayerControlView.PlayState playState) {
                // The play and pause calls follow the state reported by the bar rather than the
                // player's own state.
                if (VodPlayerControlView.PlayState.PLAY == playState) {
                    play();
                } else {
                    pause();
                }
            }
        });

        controlView.setOutOnPlaySpeedClickListener(new VodPlayerControlView.OnPlaySpeedClickListener() {
            @Override
            public void onSpeedChanged(float speed) {
                // Applies the speed to the player first, then informs the outside listener;
                // setPlaySpeed alone does not notify anyone.
                setPlaySpeed(speed);
                if (onPlaySpeedChangeListener != null) {
                    onPlaySpeedChangeListener.onPlaySpeedChanged(speed);
                }
            }
        });

        controlView.setOutOnSeekCompleteListener(new VodPlayerControlView.OnSeekCompleteListener() {

            /**
             * 开始定位
             */
            @Override
            public void onSeekStart() {
                if (player == null) {
                    return;
                }
                // The start position is reported to listeners in whole seconds.
                if (null != onSeekChangeListener) {
                    long currentPosition = getCurrentPosition();
                    onSeekChangeListener.onSeekStart((int) (currentPosition / 1000));
                }
                if (gestureManagerDialog != null) {
                    long currentPosition = getCurrentPosition();
                    long duration = player.getDuration();
                    gestureManagerDialog.showSeekDialog(VodPlayerView.this, currentPosition / 1000, duration);
                }

                // 取消进度更新
                stopProgressUpdate();

                // 关闭缓冲提示
                if (null != tipsManager && tipsManager.isShowing()) {
                    tipsManager.dismiss();
                }

                // 显示蒙版层
                if (null != mongolianLayer) {
                    mongolianLayer.show();
                }
            }

            /**
             * 定位中
             */
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                if (player == null) {
                    return;
                }
                // The buffered position is read on every change so the bar redraws with the
                // current buffer alongside the dragged position, which arrives in seconds.
                long bufferingPosition = getBufferingPosition();

                if (null != gestureManagerDialog) {
                    gestureManagerDialog.updateSeekPosition(progress);
                }
                // Only user drags set seeking and move the bar; programmatic changes update the
                // dialog alone.
                if (null != controlView && fromUser) {
                    seeking = true;
                    controlView.updateProgress(progress, bufferingPosition / 1000);
                }

                // 暂停自动隐藏
                if (fromUser && null != controlView) {
                    controlView.pauseAutoHide();
                }
            }

            /**
             * 定位完毕
             */
            @Override
            public void onSeekComplete(int progress) {

                // seekToSeconds returns when there is no player, so this path needs no check of
                // its own.
                seekToSeconds(progress);

                if (null != gestureManagerDialog) {
                    gestureManagerDialog.dismissSeekDialog();
                }

                if (null != controlView) {
                    controlView.resumeAutoHide();
                }

                // 启动进度更新
                startProgressUpdate();

                // 隐藏蒙版层
                if (null != mongolianLayer) {
                    mongolianLayer.hide();
                }
            }
        });

        controlView.setOutOnControlViewActionListener(new VodPlayerControlView.OnControlViewActionListener() {
            @Override
            public void show() {
                // Forwards the bar's own show and hide events as a visibility boolean.
                if (onControlViewActionListener != null) {
                    onControlViewActionListener.onVisibilityChanged(true);
                }
            }

            @Override
            public void hide() {
                if (onControlViewActionListener != null) {
                    onControlViewActionListener.onVisibilityChanged(false);
                }
            }
        });

        controlView.setOutOnFullScreenClickListener(new VodPlayerControlView.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick(View view) {
                // Only forwards the click; switching the layout is left to the listener, which can
                // call setFullScreen.
                if (onFullScreenClickListener != null) {
                    onFullScreenClickListener.onFullScreenClick(view);
                }
            }
        });

        controlView.setOutOnTickMarkSeekBarClickListener(new VodPlayerControlView.OnTickMarkSeekBarClickListener() {
            @Override
            public void onTickMarkClick(VodPlayerAbsTickSeekBar.TickMarkPoint tickMarkPoint) {
                // Tick mark clicks are forwarded as they are; no seek is done here.
                if (onTickMarkSeekBarClickListener != null) {
                    onTickMarkSeekBarClickListener.onTickMarkClick(tickMarkPoint);
                }
            }
        });
    }

    /**
     * 初始化控制器默认值
     */
    private void initControlDefaults() {
        // Zero duration and position with a paused state until onPlayerPrepared supplies real values.
        controlView.setVodPlayDuration(0);
        controlView.updateProgress(0, 0);
        controlView.setPlayState(VodPlayerControlView.PlayState.PAUSE);
    }

    /******************************************************************
     ** 子类回调
     ******************************************************************/

    @Override
    protected void initViews() {
        // Base initialization runs first; the parts are then created in this order, so the mask,
        // gesture view and control bar are added as sub views in that sequence.
        super.initViews();

        // Keeps the screen on for as long as this view is attached.
        setKeepScreenOn(true);

        initMongolianLayer();

        initGestureView();

        initControlView();

        initGestureManagerDialog();

        initTipsManager();
    }

    @Override
    public void stop() {
        // Besides the base stop, this stops auto-hide and periodic progress updates. The player is
        // released, so later play and seek calls do nothing and nothing restarts them.
        super.stop();
        if (null != controlView) {
            controlView.stopAutoHide();
        }

        stopProgressUpdate();
    }

    @Override
    protected void onPlayerLoadingEnd() {
        // No null check, so this relies on initViews having created tipsManager.
        tipsManager.dismiss();
        // 隐藏蒙版层
        if (null != mongolianLayer) {
            mongolianLayer.hide();
        }
    }

    @Override
    protected void onPlayerLoadingBegin() {
        // Like onPlayerLoadingEnd, this relies on tipsManager existing.
        tipsManager.show(this);
        // 显示蒙版层
        if (null != mongolianLayer) {
            mongolianLayer.show();
        }
    }

    @Override
    protected void onBeforePause() {
        // Called before pausing, so the bar shows the paused state even if the pause is triggered
        // outside the control bar.
        controlView.setPlayState(VodPlayerControlView.PlayState.PAUSE);
    }

    @Override
    protected void onPlayerPrepared() {

        // The duration is pushed to the control bar either way. The position and the playing state
        // only when playback starts on its own; otherwise only the paused state is set.
        controlView.setVodPlayDuration(player.getDuration());
        // Either flag counts as starting on its own: the bar is reset to zero and switched to the
        // playing state.
        if (autoPlay || startWhenPrepared) {

            controlView.updateProgress(0, 0);
            controlView.setPlayState(VodPlayerControlView.PlayState.PLAY);
        } else {
            controlView.setPlayState(VodPlayerControlView.PlayState.PAUSE);
        }
    }

    @Override
    protected void onPlayerError(int code, String msg) {
        // The base error handling runs first; the tip is then removed so it does not stay over the
        // error.
        super.onPlayerError(code, msg);
        if (null != tipsManager) {
            tipsManager.dismiss();
        }
    }

    /**
     * 缓冲进度
     */
    @Override
    protected void onPlayerLoadingProgress(int percent) {
        // The buffering tip is shown again only when no seek dialog is open, so the two never
        // overlap. If the dialog manager is null the tip is not shown, but its percentage is still
        // set below.
        if (null != gestureManagerDialog && !gestureManagerDialog.isSeekDialogShowing()) {
            tipsManager.show(this);
            // 显示蒙版层
            if (null != mongolianLayer) {
                mongolianLayer.show();
            }
        }

        tipsManager.setPercent(percent);
    }


    @Override
    protected void onPlayStarted() {
        // Keeps the control bar's button in step once playback actually begins.
        controlView.setPlayState(VodPlayerControlView.PlayState.PLAY);
    }

    @Override
    protected void onProgressTick() {
        if (player == null) {
            return;
        }
        // The position is read even while seeking, because the outside listener below gets the
        // real playback position, not the drag target.
        long currentPosition = getCurrentPosition();

        if (!seeking) {
            // 已经缓冲进度
            long bufferingPosition = getBufferingPosition();

            // Both values go to the bar in whole seconds, such as 130500 ms shown as 130.
            controlView.updateProgress(currentPosition / 1000, bufferingPosition / 1000);
        }

        // 回调
        if (null != onCurrentPositionListener) {
            onCurrentPositionListener.onCurrentPositionChanged((int) (currentPosition / 1000));
        }
    }

    @Override
    protected void onPlayerSeekComplete() {
        // Clearing the flag here, and nowhere else, lets onProgressTick move the bar again only
        // once the player has finished the seek.
        seeking = false;
    }

    /******************************************************************
     ** 暴露方法
     ******************************************************************/

    /**
     * 定位时间，单位秒
     */
    public void seekToSeconds(int seconds) {
        if (player == null) {
            return;
        }
        // The seconds are turned into milliseconds with int arithmetic, so values above
        // Integer.MAX_VALUE / 1000 seconds wrap around.
        player.seekTo(seconds * 1000);
    }

    /**
     * 全屏切换
     */
    public void setFullScreen(boolean isFullScreen) {
        if (null != controlView) {
            // Only the control bar's layout state changes; the window and screen orientation are
            // left as they are.
            controlView.setFullScreen(isFullScreen);
        }
    }

    /**
     * 设置控制栏监听器
     */
    public void setOutOnControlViewActionListener(IVodPlayerListener.OnControlViewActionListener listener) {
        // Called from the control bar's show and hide events with the new visibility.
        this.onControlViewActionListener = listener;
    }


    /**
     * 设置退出监听器
     */
    public void setOutOnVodBackListener(IVodPlayerListener.OnVodBackListener listener) {
        // When this is left null, the back button finishes the hosting Activity instead.
        this.onVodBackListener = listener;
    }

    /**
     * 设置播放速度
     */
    @Override
    public void setPlaySpeed(float speed) {
        if (player == null) {
            return;
        }
        // Calls made before a player exists are dropped, and the speed is not stored for later.
        player.setSpeed(speed);
    }

    /**
     * 设置标题与副标题
     */
    public void setTitle(String title, String subTitle) {
        // Requires initViews to have run, since controlView is not null-checked.
        controlView.setTitles(title, subTitle);
    }
}
