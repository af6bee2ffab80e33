/*
 * Plays the recorded video of one lesson and keeps playback in step with the base activity's
 * supervision state, network type and screen orientation. Intent extras seed the ids, titles and
 * mobile-data consent. onInitComplete hands the lesson id to the presenter, and loaded data comes
 * back through showVodInfo, showError and setStsInfo. Player listeners report pause, seek, speed
 * and full-screen events with course, lesson and room ids. They also drive the waiting view and
 * the status bar. A system network callback re-runs refreshNetworkState on the main thread, which
 * pauses behind a mobile-data prompt and resumes once the prompt no longer applies.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.course.R;
import com.alrolia.course.bean.CourseLessonVodInfoVO;
import com.alrolia.course.bean.CourseLessonVodVO;
import com.alrolia.course.interfaces.ICourseVodContract;
import com.alrolia.course.presenter.CourseVodPresenterImpl;
import com.alrolia.course.view.CourseVodLoadWaitingView;
import com.alrolia.report.Report;
import com.alrolia.vodplayer.bean.VodPlayerVidStsVO;
import com.alrolia.vodplayer.interfaces.IVodPlayerListener;
import com.alrolia.vodplayer.widget.VodPlayerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseVodActivity extends CourseEyeProtectionActivity implements ICourseVodContract.View, View.OnClickListener {

    /**
     * 播放器
     */
    private VodPlayerView playerView;
    /**
     * 播放器容器
     */
    private RelativeLayout playbackContainer;
    /**
     * 加载等待页面
     */
    private CourseVodLoadWaitingView loadWaitingView;
    /**
     * 网络连接管理
     */
    private ConnectivityManager connectivityManager;
    /**
     * 网络监听
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * 4G
     */
    private boolean is4g = false;
    /**
     * The mobile-data prompt's cancel paused playback: a change to a network that needs no prompt
     * resumes it. Any play clears it.
     */
    private boolean networkPaused;
    /**
     * 网络切换dialog
     */
    private CustomDialog networkDialog;
    /**
     * 是否全屏
     */
    private boolean isFullScreen;
    /**
     * 课程内容容器
     */
    private RelativeLayout lessonContainer;
    /**
     * 护眼模式按钮
     */
    private ImageView eyeProtectorView;

    /**
     * Created in onInitIntent, before the layout listeners or onInitComplete can call it.
     */
    private ICourseVodContract.Presenter vodPresenter;

    private void registerNetworkCallback() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // onCapabilitiesChanged is delivered on a ConnectivityManager thread, so the check is
        // posted to the main looper where the dialog and player can be touched.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        refreshNetworkState();
                    }
                });
            }
        };
        if (connectivityManager != null) {
            // A default NetworkRequest is used, so capability changes on any matching network
            // trigger a refresh, not only the active one.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    private void setPlayerListeners() {
        // 返回事件
        playerView.setOutOnVodBackListener(new IVodPlayerListener.OnVodBackListener() {
            @Override
            public void onBack() {
                exitFullScreenOrBack();
            }
        });
        // 暂停或播放监听
        playerView.setOutOnVodActionListener(new IVodPlayerListener.OnVodActionListener() {
            @Override
            public void onPlay(int operate) {
                // Any play, by the user or by code, ends a prompt-caused pause, so a later network
                // change will not restart playback the user has since paused.
                networkPaused = false;
                resumeSupervision();
            }

            @Override
            public void onPause(int operate) {
                // The player's operate value is reported as "time"; the presenter supplies the
                // room id for every report.
                Map<String, String> params = new HashMap<>();
                params.put("course_id", String.valueOf(courseId));
                params.put("lesson_id", String.valueOf(lessonId));
                params.put("room_id", String.valueOf(vodPresenter.getRoomId()));
                params.put("time", String.valueOf(operate));
                Report.INSTANCE.reportEvent("lesson_replay_pause", params);
                pauseSupervision();
            }
        });
        // 拖动进度调节完成监听
        playerView.setOutOnSeekChangeListener(new IVodPlayerListener.OnSeekChangeListener() {
            @Override
            public void onSeekStart(int progress) {
                // Do nothing
            }

            @Override
            public void onSeekEnd(int progress) {
                Map<String, String> params = new HashMap<>();
                params.put("course_id", String.valueOf(courseId));
                params.put("lesson_id", String.valueOf(lessonId));
                params.put("room_id", String.valueOf(vodPresenter.getRoomId()));
                params.put("time", String.valueOf(progress));
                Report.INSTANCE.reportEvent("lesson_live_replay_video_drag", params);
            }
        });
        // 播放器view是否可视的监听
        playerView.setOutOnControlViewActionListener(new IVodPlayerListener.OnControlViewActionListener() {
            @Override
            public void onVisibilityChanged(boolean show) {

                // The eye-protection button appears and hides together with the player's controls.
                if (show) {
                    eyeProtectorView.setVisibility(View.VISIBLE);
                } else {
                    eyeProtectorView.setVisibility(View.GONE);
                }
                // Only in full screen does the status bar follow the controls; in portrait it is
                // left visible.
                if (isFullScreen) {
                    if (show) {
                        BarUtils.setStatusBarVisibility(CourseVodActivity.this, true);
                    } else {
                        BarUtils.setStatusBarVisibility(CourseVodActivity.this, false);
                    }
                }
            }
        });
        // 切换倍速播放监听
        playerView.setOutOnPlaySpeedChangeListener(new IVodPlayerListener.OnPlaySpeedChangeListener() {
            @Override
            public void onPlaySpeedChanged(float playSpeed) {
                Map<String, String> params = new HashMap<>();
                params.put("course_id", String.valueOf(courseId));
                params.put("lesson_id", String.valueOf(lessonId));
                params.put("room_id", String.valueOf(vodPresenter.getRoomId()));
                params.put("speed", String.valueOf(playSpeed));
                Report.INSTANCE.reportEvent("lesson_live_replay_video_speed", params);
            }
        });
        // 第一帧开始
        playerView.setOutOnFirstFrameStartListener(new IVodPlayerListener.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                loadWaitingView.hide();
                // A video that starts while the mobile-data prompt waits stops at its first frame.
                if (networkDialog != null && networkDialog.isShowing()) {
                    playerView.pause();
                }
            }
        });
        // 播放出错监听
        playerView.setOutOnErrorListener(new IVodPlayerListener.OnErrorListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {

                // A fixed set of player error codes gets the check-network tip; any other code,
                // e.g. 4001, gets the resource-error tip. Both are shown without the loading
                // indicator.
                if (4003 == errorCode || 4008 == errorCode ||
                        4014 == errorCode || 4016 == errorCode) {
                    loadWaitingView.showTip(false, getString(R.string.course_vod_loaded_check_network));
                } else {
                    loadWaitingView.showTip(false, getString(R.string.course_live_resource_error));
                }
                // 出错了,停止播放
                playerView.stop();
            }
        });
        //播放完成监听
        playerView.setOutOnCompletionListener(new IVodPlayerListener.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放结束,停止
                playerView.stop();
                // The end tip replaces the player once the video finishes, and supervision is
                // stopped so no further timing runs for this lesson.
                loadWaitingView.showTip(false, getString(R.string.course_lesson_vod_state_end));
                // 回放结束，关闭监督
                stopSupervision();
            }
        });
        // 播放器全屏按钮点击事件
        playerView.setOutOnFullScreenClickListener(new IVodPlayerListener.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick(View view) {
                //说明是全屏播放状态,全屏
                setFullScreen(true);
                Map<String, String> params = new HashMap<>();
                params.put("course_id", String.valueOf(courseId));
                params.put("lesson_id", String.valueOf(lessonId));
                params.put("room_id", String.valueOf(vodPresenter.getRoomId()));
                // The position is read after the switch to full screen, at the moment the button
                // was pressed.
                params.put("time", String.valueOf(playerView.getVodCurrentPosition()));
                Report.INSTANCE.reportEvent("lesson_live_enlarge", params);
            }
        });
        playerView.setOutOnTimeExpiredListener(new IVodPlayerListener.OnTimeExpiredListener() {
            @Override
            public void onTimeExpired() {
                // Requests fresh STS credentials. They come back through setStsInfo, which
                // applies them to the player.
                vodPresenter.refreshStsToken(lessonId);
            }
        });
    }

    /**
     * 刷新网络变化
     */
    private void refreshNetworkState() {
        // The prompt shows only on mobile data without wifi, while the user has not already
        // accepted (is4g false), and playback pauses until it is answered. Once accepted, is4g
        // stays true and the prompt never shows again in this activity. Cancel keeps it false, so
        // the next change asks again.
        if (!NetworkUtils.isWifiConnected() && !is4g && NetworkUtils.isMobileData()) {
            // The dialog is built once and reused, so its click listener is attached only on first
            // show.
            if (networkDialog == null) {
                networkDialog = new CustomDialog(this);
                networkDialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, View view) {
                        int id = view.getId();
                        if (R.id.tv_sure == id) {
                            dialog.dismiss();
                            is4g = true;
                            if (playerView != null) {
                                // Confirming resumes playback only while supervision is running;
                                // otherwise the video stays paused until supervision restarts it.
                                if (supervisionRunning) {
                                    playerView.play();
                                }
                            }
                        } else if (R.id.tv_cancel == id) {
                            dialog.dismiss();
                            is4g = false;
                            networkPaused = true;
                            if (playerView != null) {
                                playerView.pause();
                            }
                        }
                    }
                });
                // Not cancelable, so the prompt can only be closed through one of its two buttons,
                // and each button sets is4g.
                networkDialog.setCancelable(false);
                networkDialog.showWithLayout(R.layout.course_layout_network_dialog);
            } else {
                networkDialog.showWithLayout(R.layout.course_layout_network_dialog);
            }
            if (playerView != null) {
                // The player is paused each time the prompt is shown, including a re-show after an
                // earlier cancel.
                playerView.pause();
            }
        } else {
            // In every non-prompt case, playback that the prompt's cancel paused resumes while
            // supervision is running and the screen is in front (else onResume resumes it). A
            // pause by the user, the screen or an error stays.
            if (playerView != null && supervisionRunning && networkPaused
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                playerView.play();
            }
        }
    }

    /**
     * In full screen, back first leaves full screen, resetting both the player's own flag and this
     * activity's layout; only in portrait does it close the screen.
     */
    private void exitFullScreenOrBack() {
        if (isFullScreen) {
            playerView.setFullScreen(false);
            setFullScreen(false);
        } else {
            // Calls the superclass directly; calling this class's onBackPressed would come
            // straight back here.
            super.onBackPressed();
        }
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // The spinner and loading tip stay up until showVodInfo, showError or the first video
        // frame hides them.
        showSpinner();
        loadWaitingView.showTip(true, getString(R.string.course_lesson_vod_loading));
        vodPresenter.setLessonId(lessonId);
    }

    @Override
    protected void showOvertimeTips() {
        super.showOvertimeTips();
        // An overtime tip from the base class freezes the video; restartCountdown below resumes
        // it.
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    protected void restartCountdown() {
        super.restartCountdown();
        if (playerView != null) {
            playerView.play();
        }
    }

    @Override
    public void onBackPressed() {
        exitFullScreenOrBack();
    }

    public CourseVodActivity() {
        super(R.layout.course_activity_vod);
    }

    @Override
    public void onClick(View v) {
        // The icon is picked from eyeProtectorActive as it reads after super.onClick has returned.
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_nav_back_waiting == id) {
            exitFullScreenOrBack();
        } else if (R.id.iv_eye_protector == id) {
            if (eyeProtectorActive) {
                eyeProtectorView.setBackground(getDrawable(R.drawable.course_eye_protector_open));
            } else {
                eyeProtectorView.setBackground(getDrawable(R.drawable.course_eye_protector_close));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭播放器
        playerView.stop();
        loadWaitingView.hide();
        // Both checks matter: the manager may be null if the system service was unavailable, and
        // the callback exists only if onInitLayout ran.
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
    protected void onInitLayout() {
        super.onInitLayout();
        playbackContainer = findViewById(R.id.rl_playback_container);
        playerView = findViewById(R.id.vpv_playback);
        loadWaitingView = findViewById(R.id.cvl_load_waiting);
        ImageView back = findViewById(R.id.iv_nav_back_waiting);
        lessonContainer = findViewById(R.id.rl_lesson_container);
        eyeProtectorView = findViewById(R.id.iv_eye_protector);
        eyeProtectorView.setOnClickListener(this);
        if (eyeProtectorActive) {
            eyeProtectorView.setBackground(getDrawable(R.drawable.course_eye_protector_open));
        } else {
            eyeProtectorView.setBackground(getDrawable(R.drawable.course_eye_protector_close));
        }
        back.setOnClickListener(this);
        // Listeners are set before the network callback is registered, so a prompt raised by the
        // first callback finds the player fully wired.
        setPlayerListeners();
        registerNetworkCallback();
        BarUtils.setStatusBarLightMode(this, false);
        // Semi-transparent black status bar drawn over the dark player area.
        BarUtils.setStatusBarColor(this, Color.parseColor("#66000000"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always pauses; onResume restarts only while supervision is running.
        playerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (supervisionRunning) {
            playerView.play();
        }
    }

    @Override
    protected String getTimeEventName() {
        return "lesson_replay_timeEvent";
    }

    private void playFirstVideo(List<CourseLessonVodVO> resources) {

        // Only the first resource is ever played. An empty list or a first entry with an empty URL
        // shows the end tip instead.
        if (resources.isEmpty() || TextUtils.isEmpty(resources.get(0).getVideoUrl())) {
            loadWaitingView.showTip(false, getString(R.string.course_lesson_vod_state_end));
        } else {
            // Auto-play is turned on before the source is set, and play is called explicitly as
            // well.
            playerView.setAutoPlay(true);
            playerView.setLocalSource(resources.get(0).getVideoUrl());
            playerView.play();
        }
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        // Missing ids fall back to -1.
        courseId = intent.getLongExtra("courseId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        title = intent.getStringExtra("lessonName");
        teacherName = intent.getStringExtra("teacherName");
        // A caller that already got mobile-data consent passes true here so the prompt is skipped.
        is4g = intent.getBooleanExtra("4g", false);
        // Created here because the player listeners and onInitComplete call vodPresenter.
        vodPresenter = new CourseVodPresenterImpl(this);
    }

    /**
     * Extra keys here must match those read in onInitIntent.
     */
    public static void start(Context context, long courseId, long lessonId, String lessonName, String teacherName, boolean is4g) {
        Intent intent = new Intent(context, CourseVodActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("4g", is4g);
        context.startActivity(intent);
    }

    @Override
    public void showError(int errorNum, String errorMsg) {
        hideSpinner();
        loadWaitingView.hide();
        // Example: errorNum 403 shows the check-network tip; 500 or any other value shows the end
        // tip.
        if (403 == errorNum) {
            loadWaitingView.showTip(false, getString(R.string.course_vod_loaded_check_network));
        } else {
            loadWaitingView.showTip(false, getString(R.string.course_lesson_vod_state_end));
        }
    }

    private void handleVideoInfo(int errorNum, CourseLessonVodInfoVO courseLessonVodInfoVO) {
        // The list is checked here and again in playFirstVideo, which also rejects an empty first
        // URL.
        if (courseLessonVodInfoVO.getVideos().size() > 0) {
            playFirstVideo(courseLessonVodInfoVO.getVideos());
        } else {
            loadWaitingView.showTip(false, getString(R.string.course_lesson_vod_state_end));
        }
    }

    @Override
    public void showVodInfo(int errorNum, CourseLessonVodInfoVO data) {
        hideSpinner();
        handleVideoInfo(errorNum, data);
    }

    @Override
    public void setStsInfo(VodPlayerVidStsVO vodPlayVO) {
        // Fresh credentials from a refreshStsToken request after the player reports its time
        // expired.
        playerView.applyStsCredentials(vodPlayVO);
    }

    private void setFullScreen(boolean full) {
        isFullScreen = full;

        if (full) {
            // Landscape is requested first; the player container then fills the screen and the
            // lesson content is hidden.
            ScreenUtils.setLandscape(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playbackContainer.setLayoutParams(layoutParams);
            lessonContainer.setVisibility(View.GONE);
            playerView.setTitle(title, getString(R.string.course_live_teacher_name, teacherName));
        } else {
            // Portrait uses a fixed 212dp player height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(212.0F));
            playbackContainer.setLayoutParams(layoutParams);
            ScreenUtils.setPortrait(this);
            lessonContainer.setVisibility(View.VISIBLE);
            playerView.setTitle("", "");
            // Restores the status bar, which the control-view listener may have hidden while in
            // full screen.
            if (!BarUtils.isStatusBarVisible(this)) {
                BarUtils.setStatusBarVisibility(this, true);
            }
        }
    }


}
