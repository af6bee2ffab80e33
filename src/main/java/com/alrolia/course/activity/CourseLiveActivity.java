/*
 * Runs a live lesson screen: lesson data comes from the launch intent, views and listeners are
 * wired up, and then the presenter is asked for room info. The presenter's callbacks create the
 * player manager, renew its token, switch the class state and report errors. playerManager stays
 * null until joinChannel. liveRoomState starts from the intent and is then overwritten by
 * setClassState. fullScreen, allow4g and firstFrameShown steer back handling and pause/resume
 * decisions. Network capability changes, the home key and the lifecycle pause or resume playback.
 * The static start method checks the write-settings permission on API 23+ before launching.
 */
package com.alrolia.course.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.course.R;
import com.alrolia.course.bean.CourseLiveAuthVO;
import com.alrolia.course.interfaces.ICourseLiveContract;
import com.alrolia.course.presenter.CourseLivePresenterImpl;
import com.alrolia.course.view.CourseVodLoadWaitingView;
import com.alrolia.liveplayer.interfaces.ILivePlayer;
import com.alrolia.liveplayer.interfaces.ILivePlayerListener;
import com.alrolia.liveplayer.media.LivePlayerManager;
import com.alrolia.liveplayer.view.tips.LivePlayerMessageBottomTips;
import com.alrolia.liveplayer.widget.LivePlayerDesktopView;
import com.alrolia.report.Report;
import com.alrolia.view.ToastPopup;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Live lesson screen. The layout is built first, then onInitComplete requests live auth through
 * livePresenter. The presenter drives the rest through the ICourseLiveContract.View callbacks:
 * joinChannel, showError, setClassState and the class and connection events.
 */
public class CourseLiveActivity extends CourseLessonResourceBaseActivity implements View.OnClickListener, ICourseLiveContract.View {

    /**
     * Holds the player area. setFullScreen swaps its layout params between match-parent and a
     * 212dp height.
     */
    private RelativeLayout liveContainer;
    /**
     * Created lazily on the first mobile-data prompt in handleNetworkChange, then reused for every
     * later prompt.
     */
    private CustomDialog networkDialog;

    private LivePlayerDesktopView desktopView;
    private LivePlayerManager playerManager;
    private CourseVodLoadWaitingView loadWaitingView;
    private LivePlayerMessageBottomTips messageBottomTips;
    private ToastPopup toastPopup;

    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Starts from the "4g" extra and becomes true when the user confirms the mobile-data dialog.
     * While it is true, mobile-data changes never prompt again.
     */
    private boolean allow4g = false;
    /**
     * Epoch milliseconds from the intent, used only for the default tip built by getStateTip.
     */
    private long startTime;
    protected long endTime;
    private RelativeLayout lessonContainer;
    /**
     * Mirrors the last setFullScreen call. It decides whether back leaves full screen and whether
     * control show/hide toggles the status bar.
     */
    private boolean fullScreen;
    private ImageView backView;
    private TextView refreshText;
    /**
     * Holds the room-state code from the intent (2, 3, 8 waiting; 4, 5 ended) until setClassState
     * overwrites it with class-state codes 1 to 4.
     */
    private int liveRoomState;
    private ICourseLiveContract.Presenter livePresenter;
    /**
     * Set by the first-frame listener and cleared by stopLive. While true, leaving the screen asks
     * for confirmation.
     */
    private boolean firstFrameShown;
    private View liveMask;

    public CourseLiveActivity() {
        super(R.layout.course_activity_live);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        // Missing ids default to -1 and missing times to 0. These keys match the extras written by
        // start.
        courseId = intent.getLongExtra("courseId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        title = intent.getStringExtra("lessonName");
        startTime = intent.getLongExtra("startTime", 0);
        endTime = intent.getLongExtra("endTime", 0);
        liveRoomState = intent.getIntExtra("liveRoomState", 0);
        teacherName = intent.getStringExtra("teacherName");
        allow4g = intent.getBooleanExtra("4g", false);
        // The presenter is created here because onDestroy calls livePresenter.release() with no null
        // check.
        livePresenter = new CourseLivePresenterImpl(this);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        // Every view must be looked up before bindPlayerListeners runs, because the listeners
        // capture desktopView and loadWaitingView.
        liveContainer = findViewById(R.id.rl_live_container);

        backView = findViewById(R.id.iv_back);
        liveMask = findViewById(R.id.live_mask);
        desktopView = findViewById(R.id.lpv_desktop);
        loadWaitingView = findViewById(R.id.cvl_load_waiting);
        refreshText = findViewById(R.id.tv_refresh);
        ImageView navBackWaiting = findViewById(R.id.iv_nav_back_waiting);
        lessonContainer = findViewById(R.id.rl_lesson_container);
        messageBottomTips = new LivePlayerMessageBottomTips(this);
        toastPopup = new ToastPopup(this);

        navBackWaiting.setOnClickListener(this);
        backView.setOnClickListener(this);
        refreshText.setOnClickListener(this);
        bindPlayerListeners();
        // The network callback registered here is unregistered in onDestroy.
        registerNetworkListener();
        // closeDialogFilter and homeKeyReceiver are field initializers, so they already exist
        // here. The registration is undone in onDestroy.
        registerReceiver(homeKeyReceiver, closeDialogFilter);

        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#66000000"));
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // Room states 2, 3 and 8 show the waiting tip. For example, state 4 calls showTip(false,
        // ...) with the lesson-ended text, and state 0 shows the begin-time text.
        boolean needWaiting = 2 == liveRoomState ||
                3 == liveRoomState ||
                8 == liveRoomState;
        loadWaitingView.showTip(needWaiting, getStateTip(liveRoomState));
        // A successful auth reply reaches joinChannel. Until then playerManager stays null, which
        // is why every player call elsewhere is null-checked.
        livePresenter.loadRoomInfo(lessonId);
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
    protected String getTimeEventName() {
        return "lesson_live_timeEvent";
    }

    @Override
    public void onClick(View v) {
        // Both back icons go through onBackPressed, and so through handleBack.
        int viewId = v.getId();
        if (R.id.iv_nav_back_waiting == viewId ||
                R.id.iv_back == viewId) {
            onBackPressed();
        } else if (R.id.tv_refresh == viewId) {
            // The refresh button hides itself and shows the state-2 waiting tip while auth is
            // requested again. If the request fails, showError can bring the button back.
            refreshText.setVisibility(View.GONE);
            loadWaitingView.showTip(true, getStateTip(2));
            livePresenter.loadRoomInfo(lessonId);
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes each registration made in onInitLayout: the network callback and the
        // home-key receiver.
        super.onDestroy();
        if (playerManager != null) {
            playerManager.release();
        }
        if (toastPopup != null) {
            toastPopup.dismiss();
        }
        livePresenter.release();
        messageBottomTips.dismiss();
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        unregisterReceiver(homeKeyReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only once joinChannel has created the manager.
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes without checking liveRoomState or allow4g; those checks happen only in
        // handleNetworkChange.
        if (playerManager != null) {
            playerManager.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the back icons, so full screen is left first and an
        // exit after the first frame is confirmed.
        handleBack();
    }

    @Override
    public void joinChannel(String appId, CourseLiveAuthVO.AuthVO auth, String channel, int uid) {
        // Each successful auth reply builds a new manager and assigns it to playerManager.
        hideSpinner();
        playerManager = new LivePlayerManager(this, appId);
        // Integer.valueOf throws NumberFormatException if the auth id is not a decimal integer.
        playerManager.init(auth.getToken(), channel, Integer.valueOf(auth.getId()), uid);
        playerManager.bindDesktopView(desktopView);
        // Token renewal is a round trip. livePresenter.refreshAgoraAuth() ends in updateToken, which
        // calls renewToken on this same playerManager.
        playerManager.setOnTokenWillExpireListener(new ILivePlayer.OnTokenWillExpireListener() {
            @Override
            public void onTokenWillExpire(String token) {
                livePresenter.refreshAgoraAuth();
            }
        });
        // When the live stream is released, the desktop view is told so it can update its own
        // state.
        playerManager.setOnLiveReleaseListener(new ILivePlayer.OnLiveReleaseListener() {
            @Override
            public void onLiveRelease() {
                desktopView.onLiveReleased();
            }
        });
        // desktopView gets the same token, channel, user id and desktop uid as the player manager.
        desktopView.init(auth.getToken(), channel, Integer.valueOf(auth.getId()), uid);
        desktopView.start();
    }

    /**
     * Hides both the spinner and the waiting view. The null check covers a call before
     * onInitLayout has run.
     */
    public void hideWaiting() {
        hideSpinner();
        if (loadWaitingView != null) {
            loadWaitingView.hide();
        }
    }

    @Override
    public void updateToken(CourseLiveAuthVO.AuthVO data) {
        // There is no null check here. This relies on the presenter calling it only after
        // joinChannel has created playerManager.
        playerManager.renewToken(data.getToken());
    }

    @Override
    public void setClassState(int state) {
        // Class state 1 shows the waiting tip, 2 clears tips, 3 shows the resting tip and 4 ends
        // the live. Any other value is only stored.
        switch (state) {
            case 1:
                messageBottomTips.show(desktopView, R.drawable.course_live_resting,
                        R.string.course_live_waiting);
                break;
            case 2:
                messageBottomTips.dismiss();
                break;
            case 3:
                messageBottomTips.show(desktopView, R.drawable.course_live_resting,
                        R.string.course_live_resting);
                break;
            case 4:
                stopLive();
                break;
        }
        // This is stored after the switch, so showError reads the latest state.
        liveRoomState = state;
    }

    @Override
    public void showError(int code, String msg) {
        // Example: code 5003 with state 2 shows the refresh tip and button. Code 5003 with state
        // 1, or any other code, only hides the spinner.
        hideSpinner();
        // Only error 5003 with liveRoomState above 1 offers the refresh button. Every other error
        // just hides the spinner.
        if (5003 == code && 1 < liveRoomState) {
            loadWaitingView.showTip(false, getString(R.string.course_lesson_live_refresh_tips));
            refreshText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Safe to call before onInitLayout, because a null popup is skipped.
     */
    public void dismissToast() {
        if (toastPopup == null) {
            return;
        }
        toastPopup.dismiss();
    }

    @Override
    public void onClassBegin() {
        // Class start hides the mask and back button, then resumes playback if a player exists.
        hideLiveViews();
        if (playerManager != null) {
            playerManager.resume();
        }
    }

    @Override
    public void onClassPaste() {
        // A class pause shows the mask and back button, then pauses playback.
        showLiveViews();
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void showLoading() {
        showSpinner();
    }

    @Override
    public void onConnectionLost() {
        if (toastPopup == null) {
            return;
        }
        // The message is anchored to the player container, so it shows over the live area.
        toastPopup.show("网络异常，请稍后重试", liveContainer);
    }

    @Override
    public void onConnectionFailed() {
        // A connection failure shows the same message as a lost connection.
        onConnectionLost();
    }

    /** The room is not in class: loading ends and the waiting view keeps its tip. */
    @Override
    public void onRoomNotReady() {
        hideSpinner();
    }

    /**
     * Room states 2, 3 and 8 give the waiting text, and 4 and 5 give the ended text. Any other
     * state fills the begin-time template with startTime as "MM月dd日 HH:mm" and endTime as "HH:mm".
     */
    private String getStateTip(int state) {
        switch (state) {
            case 2:
            case 3:
            case 8:
                return getString(R.string.course_vod_waiting);
            case 4:
            case 5:
                return getString(R.string.course_lesson_live_state_end);
            default:
                return String.format(getString(R.string.course_lesson_live_tips_begin_time),
                        formatTime(startTime, "MM月dd日 HH:mm"), formatTime(endTime, "HH:mm"));
        }
    }

    /**
     * Sent as the request code by both launch branches of start.
     */
    private static final int REQUEST_CODE_SYSTEM_WRITE = 1;

    /**
     * On API 23+ the screen opens only if the app may write system settings. Otherwise a dialog
     * offers the settings page and nothing is launched, so the caller must call start again. Below
     * API 23 it launches directly with the same extras.
     */
    public static void start(final Activity activity, long courseId, long lessonId,
                             String lessonName, int liveRoomState, long startTime, long endTime,
                             String teacherName, boolean allow4g) {
        final Intent intent = new Intent(activity, CourseLiveActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {
                intent.putExtra("courseId", courseId);
                intent.putExtra("lessonId", lessonId);
                intent.putExtra("lessonName", lessonName);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("liveRoomState", liveRoomState);
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("4g", allow4g);
                activity.startActivityForResult(intent, REQUEST_CODE_SYSTEM_WRITE);
            } else {
                CustomDialog dialog = new CustomDialog(activity);
                dialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, View v) {
                        int vid = v.getId();
                        if (R.id.tv_settings == vid) {
                            dialog.dismiss();
                            Intent intentSystem = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // The package URI makes the write-settings page open for this app.
                            intentSystem.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                            activity.startActivity(intentSystem);
                        } else if (R.id.tv_cancel == vid) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.showWithLayout(R.layout.course_layout_system_setting_write_dialog);
            }
        } else {
            intent.putExtra("courseId", courseId);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("lessonName", lessonName);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("liveRoomState", liveRoomState);
            intent.putExtra("teacherName", teacherName);
            intent.putExtra("4g", allow4g);
            activity.startActivityForResult(intent, REQUEST_CODE_SYSTEM_WRITE);
        }
    }

    /**
     * Wires four listeners: back, control bar visibility, full-screen click and first frame.
     */
    private void bindPlayerListeners() {
        desktopView.setOutOnLiveBackClickListener(new ILivePlayerListener.OnLiveBackClickListener() {
            @Override
            public void onBackClick() {
                handleBack();
            }
        });
        desktopView.setOutOnControlViewActionListener(new ILivePlayerListener.OnControlViewActionListener() {
            @Override
            public void hide() {
                // The status bar follows the player controls only in full screen. In portrait it
                // is left alone.
                if (fullScreen) {
                    BarUtils.setStatusBarVisibility(CourseLiveActivity.this, false);
                }
            }

            @Override
            public void show() {
                if (fullScreen) {
                    BarUtils.setStatusBarVisibility(CourseLiveActivity.this, true);
                }
            }
        });
        desktopView.setOutOnFullScreenClickListener(new ILivePlayerListener.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick(View v) {
                // Full screen is entered first, then a report event is sent with the course,
                // lesson and room ids and an empty time.
                setFullScreen(true);
                Map<String, String> params = new HashMap<>();
                params.put("course_id", String.valueOf(courseId));
                params.put("lesson_id", String.valueOf(lessonId));
                params.put("room_id", String.valueOf(livePresenter.getRoomId()));
                params.put("time", "");
                Report.INSTANCE.reportEvent("lesson_live_enlarge", params);
            }
        });
        desktopView.setOutOnFirstFrameStartListener(new ILivePlayerListener.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // Hides the waiting view on the first frame, and from then on back asks for
                // confirmation.
                firstFrameShown = true;
                loadWaitingView.hide();
            }
        });
    }

    /**
     * True switches to landscape, fills the screen with the live container, hides the lesson area
     * and shows title and teacher. False restores the 212dp portrait layout, clears the title and
     * shows the status bar again if the control listener hid it.
     */
    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {
            ScreenUtils.setLandscape(this);
            RelativeLayout.LayoutParams liveParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            liveContainer.setLayoutParams(liveParams);
            lessonContainer.setVisibility(View.GONE);
            desktopView.setTitle(title, getString(R.string.course_live_teacher_name, teacherName));
        } else {
            RelativeLayout.LayoutParams liveParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(212f));
            liveContainer.setLayoutParams(liveParams);
            ScreenUtils.setPortrait(this);
            lessonContainer.setVisibility(View.VISIBLE);
            desktopView.setTitle("", "");
            if (!BarUtils.isStatusBarVisible(this)) {
                BarUtils.setStatusBarVisibility(this,true);
            }
        }
    }

    /**
     * 4G网络监听
     */
    private void registerNetworkListener() {
        // getSystemService may return null. Registration is then skipped, and the null check in
        // onDestroy matches this.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                // Network callbacks arrive off the main thread, so the handler is posted to the
                // main looper before it touches dialogs or the player.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handleNetworkChange();
                    }
                });
            }
        };
        if (null != connectivityManager) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    private void handleNetworkChange() {
        // On a mobile-data connection without the 4G allowance, a non-cancelable dialog forces a
        // choice, and playback pauses until it is made. Confirming sets allow4g, so later changes
        // skip the prompt, and resumes playback. Cancelling keeps it paused. Every other
        // capability change resumes playback, but only on the screen in front and outside a class
        // break (state 3): onResume and onClassBegin resume it otherwise.
        if (!NetworkUtils.isWifiConnected() && !allow4g && NetworkUtils.isMobileData()) {
            // The click listener is set once, when the dialog is created, and applies to every
            // later showing.
            if (null == networkDialog) {
                networkDialog = new CustomDialog(this);
                networkDialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, View v) {
                        int vid = v.getId();
                        if (R.id.tv_sure == vid) {
                            dialog.dismiss();
                            allow4g = true;
                            if (playerManager != null) {
                                playerManager.resume();
                            }
                        } else if (R.id.tv_cancel == vid) {
                            dialog.dismiss();
                            allow4g = false;
                            if (playerManager != null) {
                                playerManager.pause();
                            }
                        }
                    }
                });
            }
            // Non-cancelable, so only the two buttons can close the dialog and leave a defined
            // allow4g value.
            networkDialog.setCancelable(false);
            networkDialog.showWithLayout(R.layout.course_layout_network_dialog);
            if (playerManager != null) {
                playerManager.pause();
            }
        } else {
            if (playerManager != null && 3 != liveRoomState
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                playerManager.resume();
            }
        }
    }

    private void handleBack() {
        // In full screen, back only returns to portrait and syncs the desktop view's own
        // full-screen flag. It never closes the screen.
        if (fullScreen) {
            setFullScreen(false);
            desktopView.setFullScreen(false);
        } else {
            if (firstFrameShown) {
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, View v) {
                        int vid = v.getId();
                        if (R.id.tv_cancel == vid) {
                            customDialog.dismiss();
                        } else if (R.id.tv_sure == vid) {
                            customDialog.dismiss();
                            // Calling the superclass directly skips this class's onBackPressed,
                            // which would route back into handleBack and show the dialog again.
                            CourseLiveActivity.super.onBackPressed();
                        }
                    }
                });
                dialog.showWithLayout(R.layout.course_layout_live_onback_dialog);
            } else {
                // Before the first frame, back leaves at once without confirmation.
                super.onBackPressed();
            }
        }
    }

    private IntentFilter closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a close-system-dialogs broadcast whose "reason" extra is "homekey" pauses
            // playback. Resuming is left to onResume.
            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                //表示按了home键,程序到了后台
                if (reason != null && reason.equals("homekey")) {
                    if (playerManager != null) {
                        playerManager.pause();
                    }
                }
            }
        }
    };

    /**
     * The mask and back button are shown only while paused through onClassPaste.
     */
    private void showLiveViews() {
        // Called only from onClassPaste, and hideLiveViews undoes it on class start.
        liveMask.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
    }

    private void hideLiveViews() {
        liveMask.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
    }

    private String formatTime(long time, String format) {
        // An empty or null format falls back to the full date pattern.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy年MM月dd日 HH:mm";
        }
        // Formats epoch milliseconds in the default locale and time zone. A new formatter is made
        // per call.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * Releases the player and clears firstFrameShown so back no longer asks for confirmation. The
     * waiting view then shows the ended text in place of the bottom tip.
     */
    private void stopLive() {
        if (playerManager != null) {
            playerManager.release();
        }
        firstFrameShown = false;
        messageBottomTips.dismiss();
        loadWaitingView.showTip(false, getString(R.string.course_lesson_live_state_end));
    }
}
