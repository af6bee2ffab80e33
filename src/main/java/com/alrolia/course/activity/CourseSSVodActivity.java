/*
 * Plays a recorded lesson. start packs course, lesson and timing extras, and onInitIntent reads
 * them back and creates the presenter. onInitLayout finds the views and wires the player and
 * network listeners, then onInitComplete shows a timing tip and asks the presenter for the
 * resource, so those hooks must run in that order. The result comes back through playVideo or
 * showError. Playback follows the screen's lifecycle and is also paused by a mobile-data prompt
 * that a connectivity callback raises. Full screen is tracked in isFullScreen, which the back key,
 * the nav back view and the player's back action all check before leaving.
 */
package com.alrolia.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.course.R;
import com.alrolia.course.interfaces.ICourseSSVodContract;
import com.alrolia.course.presenter.CourseSSVodPresenterImpl;
import com.alrolia.course.view.CourseVodLoadWaitingView;
import com.alrolia.vodplayer.interfaces.IVodPlayerListener;
import com.alrolia.vodplayer.widget.VodPlayerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录播课播放
 */
public class CourseSSVodActivity extends CourseLessonResourceBaseActivity
        implements View.OnClickListener, ICourseSSVodContract.View {

    /**
     * Times are in milliseconds, compared with one another and turned into a Date for display.
     * Each is -1 when its extra is missing.
     */
    private long sysTime;
    private long beginTime;
    private long endTime;

    /**
     * Becomes true once mobile data is accepted, either through the "4g" extra or through the
     * prompt's sure button. While it is true the prompt never shows.
     */
    private boolean is4G;
    // The mobile-data prompt's cancel paused playback: a change to a network that needs no prompt
    // resumes it.
    private boolean networkPaused;
    /**
     * Only setFullScreen assigns it. The status bar listener and exitFullScreenOrBack read it.
     */
    private boolean isFullScreen;

    /**
     * Kept so that onDestroy can unregister the callback. When the manager is null, nothing was
     * registered.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Created on the first prompt and reused for every later one.
     */
    private CustomDialog networkDialog;

    /* UI start */
    private RelativeLayout lessonContainer;
    private RelativeLayout playbackContainer;
    private VodPlayerView vodPlayerView; // 播放器
    private CourseVodLoadWaitingView loadWaitingView; // 播放器 ---loading 蒙板
    /* UI end */

    // presenter
    private ICourseSSVodContract.Presenter presenter;

    public CourseSSVodActivity() {
        super(R.layout.course_activity_ss_vod);
        this.is4G = false;
    }

    /**
     * These extra keys must match the ones onInitIntent reads. is4G travels under the key "4g".
     */
    public static void start(Context context, long courseId, long lessonId, String lessonName, long sysTime
            , long beginTime, long endTime, String teacherName, boolean is4G) {
        Intent intent = new Intent(context, CourseSSVodActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("sysTime", sysTime);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("4g", is4G);

        context.startActivity(intent);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);

        // These are fields of the base class. A missing long extra becomes -1 and a missing string
        // becomes null.
        courseId = intent.getLongExtra("courseId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        title = intent.getStringExtra("lessonName");
        sysTime = intent.getLongExtra("sysTime", -1);
        beginTime = intent.getLongExtra("beginTime", -1);
        endTime = intent.getLongExtra("endTime", -1);
        teacherName = intent.getStringExtra("teacherName");
        is4G = intent.getBooleanExtra("4g", false);

        // presenter
        presenter = new CourseSSVodPresenterImpl(this);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();

        this.playbackContainer = findViewById(R.id.rl_playback_container);
        this.vodPlayerView = findViewById(R.id.vpv_playback);
        this.loadWaitingView = findViewById(R.id.cvl_load_waiting);
        ImageView ivBack = findViewById(R.id.iv_nav_back_waiting);
        this.lessonContainer = findViewById(R.id.rl_lesson_container);

        // iv_nav_back_waiting
        ivBack.setOnClickListener(this);

        // 初始化监听
        initVodListeners();
        // 网络状态监听
        initNetworkListener();

        // fullScreen
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#40000000"));
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();

        bindHeader();

        // 超出结束 30 分钟
        boolean loadComplete = sysTime > (endTime + 60 * 30 * 1000);
        // loadComplete is true only when sysTime is more than 1,800,000 ms past endTime; with
        // endTime 11:00 it turns true just after 11:30. The flag and the tip go to the waiting
        // view together. After that the presenter loads the lesson by its id as a string, with an
        // empty second argument.
        loadWaitingView.showTip(
                loadComplete, getBeginTimeTip(sysTime, beginTime, endTime));

        // api
        presenter.loadResource(String.valueOf(lessonId), "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // play is called on every return to the foreground, with no check on whether a source is
        // set yet. onPause pauses on every departure.
        vodPlayerView.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vodPlayerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the player and hides the waiting view. The callback is unregistered only when the
        // manager exists, because initNetworkListener builds the callback but skips registering it
        // when no manager is returned.
        vodPlayerView.stop();
        loadWaitingView.hide();

        // 移除网络监听 callback
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the waiting view's back image uses this listener.
        if (R.id.iv_nav_back_waiting == id) {
            exitFullScreenOrBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen. Only in portrait does it run the default back behaviour.
        exitFullScreenOrBack();
    }

    /**
     * 使用本地 url  播放
     */
    private void playLocalSource(String videoUrl) {
        // An empty url shows the lesson-ended tip instead of playing. Otherwise auto play is set
        // before the local source is given, and play is then called directly.
        if (!videoUrl.isEmpty()) {
            vodPlayerView.setAutoPlay(true);
            vodPlayerView.setLocalSource(videoUrl);
            vodPlayerView.play();
        } else {
            loadWaitingView.showTip(false,
                    getString(R.string.course_lesson_live_state_end));
        }
    }

    @Override
    public void playVideo(String videoUrl) {
        // hideSpinner runs on success and on error, before anything else.
        hideSpinner();

        playLocalSource(videoUrl);
    }

    @Override
    public void showError(int code, String message) {
        // Hides the waiting view, then shows a tip on it. Code 403 gets the check-network text and
        // every other code gets the lesson-ended text.
        hideSpinner();
        // 停止加载
        loadWaitingView.hide();

        if (403 == code) {
            loadWaitingView.showTip(false,
                    getString(R.string.course_vod_loaded_check_network));
        } else {
            loadWaitingView.showTip(false,
                    getString(R.string.course_lesson_live_state_end));
        }
    }

    /**
     * 初始化监听
     */
    private void initVodListeners() {
        // The player's own back action goes through the same full-screen check as the back key.
        vodPlayerView.setOutOnVodBackListener(new IVodPlayerListener.OnVodBackListener() {
            @Override
            public void onBack() {
                exitFullScreenOrBack();
            }
        });

        vodPlayerView.setOutOnControlViewActionListener(
                new IVodPlayerListener.OnControlViewActionListener() {
                    @Override
                    public void onVisibilityChanged(boolean state) {
                        // The status bar follows the player controls only in full screen. In
                        // portrait, control changes leave it as it is.
                        if (isFullScreen) { // 全屏控制 go on
                            if (state) {
                                BarUtils.setStatusBarVisibility(CourseSSVodActivity.this, true);
                            } else { // 隐藏
                                BarUtils.setStatusBarVisibility(CourseSSVodActivity.this, false);
                            }
                        }
                    }
                });

        vodPlayerView.setOutOnFirstFrameStartListener(
                new IVodPlayerListener.OnFirstFrameStartListener() {
                    @Override
                    public void onFirstFrameStart() {
                        loadWaitingView.hide();
                        // A video that starts while the mobile-data prompt waits stops at its
                        // first frame.
                        if (networkDialog != null && networkDialog.isShowing()) {
                            vodPlayerView.pause();
                        }
                    }
                });

        vodPlayerView.setOutOnErrorListener(
                new IVodPlayerListener.OnErrorListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Any error stops the player and shows the resource error tip. code and
                        // message are not used.
                        vodPlayerView.stop();
                        loadWaitingView.showTip(
                                false,
                                getString(R.string.course_live_resource_error));
                    }
                });

        vodPlayerView.setOutOnCompletionListener(
                new IVodPlayerListener.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        // A finished video stops the player and shows the lesson-ended tip, the
                        // same tip an empty url or a non-403 error code shows.
                        vodPlayerView.stop();

                        loadWaitingView.showTip(
                                false,
                                getString(R.string.course_lesson_live_state_end));
                    }
                });

        // The player's button only enters full screen. Leaving goes through exitFullScreenOrBack.
        vodPlayerView.setOutOnFullScreenClickListener(
                new IVodPlayerListener.OnFullScreenClickListener() {
                    @Override
                    public void onFullScreenClick(View v) {
                        // 全屏
                        setFullScreen(true);
                    }
                });
    }

    // 注册网络监听
    private void initNetworkListener() {
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                // Network callbacks arrive off the main thread, so the dialog and player work is
                // posted to the main looper. Every capabilities change on any matched network runs
                // the check again, which can show the prompt again.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showNetworkDialog();
                    }
                });
            }
        };

        if (connectivityManager != null) {
            // The request adds no transport, so changes on both wifi and cellular networks reach
            // the callback.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    // 显示时间
    private String getBeginTimeTip(long sysTime, long beginTime, long endTime) {
        String beginTimeTip;

        // Example with beginTime 10:00 and endTime 11:00. Before 09:30 the start time is shown,
        // 09:30 to 10:59 shows nothing, 11:00 to 11:29 shows the waiting text, and from 11:30 the
        // loading text. At exactly 11:30 this gives the last tip, while loadComplete in onInitComplete
        // is still false.
        if (sysTime < beginTime - 60 * 30 * 1000) {   // 距开课超过30分钟
            beginTimeTip = String.format(
                    getString(R.string.course_lesson_live_tips_begin_time), formatTime(beginTime, "MM月dd日HH:mm"));
        } else if (sysTime < endTime) { // 未结课
            beginTimeTip = "";
        } else if (sysTime < endTime + 60 * 30 * 1000) { // 已结课且未超出结课30分钟
            beginTimeTip = getString(
                    R.string.course_vod_waiting);
        } else { // 已结课超过30分钟
            beginTimeTip = getString(
                    R.string.course_lesson_vod_loading);
        }

        return beginTimeTip;
    }

    private String formatTime(long time, String formatStr) {
        // A null or empty pattern falls back to year, month and day. The date is formatted in the
        // device's default time zone and locale.
        if (TextUtils.isEmpty(formatStr)) {
            formatStr = "yyyy年MM月dd日";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());

        Date date = new Date(time);

        return simpleDateFormat.format(date);
    }

    /**
     * 显示网络提醒
     */
    private void showNetworkDialog() {
        // The dialog appears only on mobile data without wifi while the user has not accepted 4G,
        // and playback pauses until it is answered. In every other case playback that the
        // dialog's cancel paused resumes, on the screen in front (else onResume resumes it); a
        // pause by the user or the screen stays.
        if (!NetworkUtils.isWifiConnected() && !is4G && NetworkUtils.isMobileData()) {
            // The dialog is built once, with its click listener, and set not cancelable. Later
            // prompts show the same layout on it again.
            if (networkDialog == null) {
                networkDialog = new CustomDialog(this)
                        .setOnDialogClickListener(new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog, View view) {
                                int id = view.getId();

                                // Sure sets is4G, so later network changes never prompt, and
                                // resumes playback. Cancel keeps is4G false and sets
                                // networkPaused, so the next change away from mobile data resumes
                                // playback while the next change on mobile data prompts again.
                                if (R.id.tv_sure == id) {
                                    dialog.dismiss();

                                    is4G = true;
                                    networkPaused = false;

                                    if (vodPlayerView != null) {// 继续播放
                                        vodPlayerView.play();
                                    }
                                } else if (R.id.tv_cancel == id) {
                                    dialog.dismiss();

                                    is4G = false;
                                    networkPaused = true;

                                    if (vodPlayerView != null) { // 暂停播放
                                        vodPlayerView.pause();
                                    }
                                }
                            }
                        });

                networkDialog.setCancelable(false);
                networkDialog.showWithLayout(R.layout.course_layout_network_dialog);
            } else {
                networkDialog.showWithLayout(R.layout.course_layout_network_dialog);
            }
            // The player pauses each time the prompt shows. The first-frame listener covers a
            // video that starts after this.
            if (vodPlayerView != null) {
                vodPlayerView.pause();
            }
        } else {
            // networkPaused is cleared only together with play, so a change that arrives while the
            // screen is in the background leaves it set.
            if (vodPlayerView != null && networkPaused
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                networkPaused = false;
                vodPlayerView.play();
            }
        }
    }

    /**
     * 修改屏幕全屏
     *
     * @param isFull true 全屏, false 竖屏
     */
    private void setFullScreen(boolean isFull) {
        // isFullScreen is set first, so the status bar listener sees the new mode. Only the
        // layout, orientation and player title change here. The player's own full-screen mode is
        // changed by its button, and on leaving by exitFullScreenOrBack.
        this.isFullScreen = isFull;

        // fullScreen
        if (isFull) {
            ScreenUtils.setLandscape(this);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            playbackContainer.setLayoutParams(layoutParams);

            // 隐藏讲课内容
            this.lessonContainer.setVisibility(View.GONE);
            vodPlayerView.setTitle(
                    title,
                    getString(R.string.course_live_teacher_name, teacherName));
        } else {
            // The portrait height is a fixed 212dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(212.0F));
            playbackContainer.setLayoutParams(layoutParams);

            ScreenUtils.setPortrait(this);

            // 显示讲课内容
            this.lessonContainer.setVisibility(View.VISIBLE);
            vodPlayerView.setTitle("", "");
        }
    }

    private void exitFullScreenOrBack() {
        if (isFullScreen) {
            // The player is told to leave its full-screen mode before the layout goes back to
            // portrait.
            this.vodPlayerView.setFullScreen(false);

            // 取消全屏
            setFullScreen(false);
        } else {
            // super.onBackPressed is called directly, because this class's onBackPressed calls
            // back into this method and would recurse without end.
            super.onBackPressed();
        }
    }
}
