/*
 * Provides the base layout for a video player: it holds a full-size SurfaceView and an AliPlayer,
 * both created from every constructor through initViews. Player callbacks set up in
 * addPlayerListeners update the shared fields playerState, currentPosition, bufferingPosition and
 * completed. They then call an empty protected hook that subclasses override, and after that the
 * matching outside listener registered through a setOut method. A ProgressUpdateHandler message
 * chain calls onProgressTick once per second while playing. stop releases the player and sets it
 * to null, after which most public methods return early.
 */
package com.alrolia.vodplayer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alrolia.utils.Logger;
import com.alrolia.vodplayer.bean.VodPlayerVidStsVO;
import com.alrolia.vodplayer.interfaces.IVodPlayerListener;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.lang.ref.WeakReference;

/**
 * 播放器控件的基础父类
 *
 */
public abstract class VodPlayerBaseView extends RelativeLayout {
    private static final String TAG = VodPlayerBaseView.class.getSimpleName();

    // ----------------------------------------------------
    // 全局变量区
    protected AliPlayer player;
    /**
     * The last URL and VidSts sources are kept so applyStsCredentials can refresh the VidSts
     * credentials in place.
     */
    protected UrlSource urlSource;
    protected VidSts vidSts;

    // ----------------------------------------------------
    // 事件区

    /* 页面返回事件回调<br> 1. 点击播放器左上角返回键时回调 <br> 2. 手机返回键返回时回调 */
    protected IVodPlayerListener.OnVodBackListener onVodBackListener = null;

    /* 用户点击控制面板其他操作时回调<br>1.点击锁定屏幕、弹幕等功能键时回调 */
    protected IVodPlayerListener.OnControlViewActionListener onControlViewActionListener = null;

    /* 当视频载入完成时回调 */
    protected IVodPlayerListener.OnPreparedListener onPreparedListener = null;

    /*当第一帧开始渲染时回调*/
    protected IVodPlayerListener.OnFirstFrameStartListener onFirstFrameStartListener = null;

    /*当视频播放点击播放或暂停时回调*/
    protected IVodPlayerListener.OnVodActionListener onVodActionListener = null;

    /*当视频播放全屏点击时回调*/
    protected IVodPlayerListener.OnFullScreenClickListener onFullScreenClickListener = null;

    /*当视频每秒播放时回调*/
    protected IVodPlayerListener.OnCurrentPositionListener onCurrentPositionListener = null;

    /*当视频播放速度发生改变时回调*/
    protected IVodPlayerListener.OnPlaySpeedChangeListener onPlaySpeedChangeListener = null;

    /*播放器音量改编回调*/
    protected IVodPlayerListener.OnPlayVolumeChangeListener onPlayVolumeChangeListener = null;

    /*当播放出现错误时回调*/
    protected IVodPlayerListener.OnErrorListener onErrorListener = null;

    /*当视频播放结束回调*/
    protected IVodPlayerListener.OnCompletionListener onCompletionListener = null;

    /*当视频播放点击器标记时点击回调*/
    protected IVodPlayerListener.OnTickMarkSeekBarClickListener onTickMarkSeekBarClickListener = null;

    /*当视频seek完成时回调*/
    protected IVodPlayerListener.OnSeekChangeListener onSeekChangeListener = null;

    /*当视频播放鉴权信息过期时回调*/
    protected IVodPlayerListener.OnTimeExpiredListener onTimeExpiredListener = null;

    // ----------------------------------------------------
    // 特殊标识区
    private long playerState;
    /**
     * Filled from the player's CurrentPosition and BufferedPosition info events; the reporting
     * methods divide by 1000 to get whole seconds.
     */
    private long currentPosition;
    private long bufferingPosition;

    // 开始播放自动播放状态
    protected boolean autoPlay = false;

    // 缓冲完成后开始播放
    protected boolean startWhenPrepared = false;

    // 播放进度更新Handler
    protected ProgressUpdateHandler progressUpdateHandler = new ProgressUpdateHandler(this);

    // ----------------------------------------------------
    // 控件属性区
    protected SurfaceView surfaceView;


    // ----------------------------------------------------
    // 特殊变量区
    protected int postCompletionTicks = 0; // 播放完成之后tick计数信息，大于3停止tick

    /**
     * Set by the completion callback and cleared by rendering start; while true, each progress
     * tick increments postCompletionTicks.
     */
    protected boolean completed = false;

    /**
     * Every constructor ends in initViews. Because of that, onPlayerCreated and
     * addPlayerListeners run during construction, before any subclass field initializers have run.
     */
    @TargetApi(21)
    public VodPlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    public VodPlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public VodPlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VodPlayerBaseView(Context context) {
        super(context);
        initViews();
    }


    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Runs during construction, so player is non-null from then until stop sets it to null.
        player = AliPlayerFactory.createAliPlayer(getContext());
        // The hook runs before any listener is attached, so a subclass can configure the new
        // player first.
        onPlayerCreated();
        addPlayerListeners();
    }

    /**
     * 添加Surface分层布局
     */
    private void initSurface() {
        surfaceView = new SurfaceView(this.getContext());
        addSubView(surfaceView);
        // The surface is created later, once the view is attached, so the display is bound in this
        // callback rather than here.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    // The player is bound to the surface only when both exist; the null check
                    // covers a surface created after stop.
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    // Redraws after a size change so the video fits the new surface dimensions.
                    player.redraw(); // 屏幕尺寸变化后刷新
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger.logObjects(TAG, "surfaceDestroyed");
            }
        });
    }

    /**
     * 暂停
     */
    public void pause() {
        if (player == null) {
            return;
        }
        // Only a player in state 3 is paused and has its tick chain stopped; the listener below is
        // still told about the pause even if nothing was playing.
        if (isPlaying()) {
            onBeforePause();
            player.pause();
            stopProgressUpdate();
        }
        // 暂停的时候回调当前播放对应的播放器当前播放的位置
        if (onVodActionListener != null) {
            // Milliseconds are truncated to seconds, so 65400 ms is reported as 65.
            onVodActionListener.onPause((int) (currentPosition / 1000));
        }
    }

    /**
     * 停止播放器
     */
    public void stop() {
        if (player == null) {
            return;
        }
        // Stop, reset and release run in this order, and the reference is then cleared. No method
        // here creates a new player, so the view cannot play again after stop.
        player.stop();
        player.reset();
        player.release();
        player = null;
        if (surfaceView != null) {
            // The surface is hidden because it has no player left to draw into.
            surfaceView.setVisibility(GONE);
        }
        stopProgressUpdate();
    }

    /**
     * 播放两种状态区分<br>
     * 1. 用户选择播放重新加载播放器 <br>
     * 2. 暂停后选择播放直接播放视频
     */
    public void play() {
        if (player == null) {
            return;
        }
        // 用户直接点击播放按钮触发
        if (0 == playerState) {
            startWhenPrepared = true;
        }
        // 已经准备好，或者暂停后开始播放回调
        else {
            onPlayStarted();
            player.start();
        }

        // 播放的时候回调当前播放对应的播放器当前播放的位置
        if (onVodActionListener != null) {
            // Reported even when the actual start is deferred until preparation finishes.
            onVodActionListener.onPlay((int) (currentPosition / 1000));
        }
        // 开始更新进度
        startProgressUpdate();
    }

    /**
     * 开始刷新进度计数
     */
    protected void startProgressUpdate() {
        if (progressUpdateHandler != null) {
            // Removing pending messages first keeps at most one tick queued, so repeated calls
            // restart the one-second delay instead of stacking ticks.
            progressUpdateHandler.removeMessages(0);
            progressUpdateHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 获取当前缓存播放的位置毫秒数
     *
     * @return 缓存播放位置
     */
    public long getBufferingPosition() {
        return bufferingPosition;
    }

    /**
     * 获取当前播放位置的毫秒数
     *
     * @return 播放位置
     */
    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 获取当前视频播放状态
     *
     * @return 播放状态
     */
    public long getPlayerState() {
        return playerState;
    }

    /**
     * 获取当前视频播放位置
     *
     * @return 播放位置
     */
    public int getVodCurrentPosition() {
        // After stop this returns 0, even though currentPosition still holds the last value
        // reported.
        if (player == null) {
            return 0;
        }
        return (int) (currentPosition / 1000);
    }

    /**
     * 获取当前视频时长
     *
     * @return 视频时长
     */
    public int getVodDuration() {
        if (player == null) {
            return 0;
        }
        // Duration is converted from milliseconds to seconds and truncated, so 90999 ms gives 90.
        return (int) (player.getDuration() / 1000);
    }

    /**
     * 停止更新进度
     */
    protected void stopProgressUpdate() {
        if (progressUpdateHandler != null) {
            progressUpdateHandler.removeMessages(0);
        }
    }

    /**
     * 进度更新
     */
    protected void updateProgress() {

        // Trace after completion: ticks with a counter of 0, 1, 2 and 3 still call onProgressTick
        // and reschedule. The tick that finds 4 stops the chain, so at most four ticks follow
        // completion.
        if (3 < postCompletionTicks) {
            // 完成播放之后，至多再Tick4次
            stopProgressUpdate();
        } else {
            this.onProgressTick();
            this.startProgressUpdate();
        }

        // The counter only grows once playback has completed; it is set back to 0 on the next
        // rendering start.
        if (completed) {
            postCompletionTicks++;
        }
    }

    /**
     * 设置是否自动播放
     *
     * @param autoPlay auto
     */
    public void setAutoPlay(boolean autoPlay) {
        // Ignored after stop; otherwise the flag is stored for the prepared callback and passed to
        // the player.
        if (player == null) {
            return;
        }
        this.autoPlay = autoPlay;
        player.setAutoPlay(autoPlay);
    }

    /**
     * 设置循环播放
     *
     * @param circlePlay circlePlay
     */
    public void setCirclePlay(boolean circlePlay) {
        // Ignored after stop.
        if (player == null) {
            return;
        }
        player.setLoop(circlePlay);
    }

    /**
     * 设置本地资源
     *
     * @param source source
     */
    public void setLocalSource(String source) {
        // Each call builds a new source that replaces the previous one, then sets it and starts
        // preparing through loadUrlSource.
        urlSource = new UrlSource();
        urlSource.setUri(source);
        loadUrlSource(urlSource);
    }

    /**
     * 监听播放完成监听
     *
     * @param onCompletionListener listener
     */
    public void setOutOnCompletionListener(IVodPlayerListener.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    /**
     * 监听当前播放位置
     *
     * @param onCurrentPositionListener listener
     */
    public void setOutOnCurrentPositionListener(IVodPlayerListener.OnCurrentPositionListener onCurrentPositionListener) {
        this.onCurrentPositionListener = onCurrentPositionListener;
    }

    /**
     * 监听错误监听
     *
     * @param onErrorListener listener
     */
    public void setOutOnErrorListener(IVodPlayerListener.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * 监听开始回调
     *
     * @param onFirstFrameStartListener listener
     */
    public void setOutOnFirstFrameStartListener(IVodPlayerListener.OnFirstFrameStartListener onFirstFrameStartListener) {
        this.onFirstFrameStartListener = onFirstFrameStartListener;
    }

    /**
     * 监听全屏点击监听
     *
     * @param onFullScreenClickListener listener
     */
    public void setOutOnFullScreenClickListener(IVodPlayerListener.OnFullScreenClickListener onFullScreenClickListener) {
        this.onFullScreenClickListener = onFullScreenClickListener;
    }

    /**
     * 监听改变播放速度
     *
     * @param onPlaySpeedChangeListener listener
     */
    public void setOutOnPlaySpeedChangeListener(IVodPlayerListener.OnPlaySpeedChangeListener onPlaySpeedChangeListener) {
        this.onPlaySpeedChangeListener = onPlaySpeedChangeListener;
    }

    /**
     * 监听改变播放音量
     *
     * @param onPlayVolumeChangeListener listener
     */
    public void setOutOnPlayVolumeChangeListener(IVodPlayerListener.OnPlayVolumeChangeListener onPlayVolumeChangeListener) {
        this.onPlayVolumeChangeListener = onPlayVolumeChangeListener;
    }

    /**
     * 监听准备好监听
     *
     * @param onPreparedListener listener
     */
    public void setOutOnPreparedListener(IVodPlayerListener.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    /**
     * 监听seek监听
     *
     * @param onSeekChangeListener listener
     */
    public void setOutOnSeekChangeListener(IVodPlayerListener.OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    /**
     * 监听播放点击事件
     *
     * @param onTickMarkSeekBarClickListener listener
     */
    public void setOutOnTickMarkSeekBarClickListener(IVodPlayerListener.OnTickMarkSeekBarClickListener onTickMarkSeekBarClickListener) {
        this.onTickMarkSeekBarClickListener = onTickMarkSeekBarClickListener;
    }

    /**
     * 鉴权信息过期监听
     *
     * @param onTimeExpiredListener listener
     */
    public void setOutOnTimeExpiredListener(IVodPlayerListener.OnTimeExpiredListener onTimeExpiredListener) {
        this.onTimeExpiredListener = onTimeExpiredListener;
    }

    /**
     * 当视频播放点击播放暂停时回调
     *
     * @param onVodActionListener onVodActionListener
     */
    public void setOutOnVodActionListener(IVodPlayerListener.OnVodActionListener onVodActionListener) {
        this.onVodActionListener = onVodActionListener;
    }

    /**
     * 设置视频签名资源播放
     * (用于线上环境播放视频)
     *
     * @param vodPlayerVidStsVO 包含播放器线上参数vidSts
     */
    public void setVidStsSource(VodPlayerVidStsVO vodPlayerVidStsVO) {
        // The VidSts is kept so applyStsCredentials can update the same object later; the argument
        // must not be null.
        vidSts = vodPlayerVidStsVO.getmAliyunVidSts();
        loadVidSts(vidSts);
    }

    // ----------------------------------------------------
    // 需要重写的事件
    protected void onProgressTick() {
    }


    /**
     * 初始化视图和播放器
     */
    protected void initViews() {
        // The surface is added before the player exists; its callbacks check for null, and surface
        // creation happens only after attachment, by which time the player has been created.
        initSurface();
        initPlayer();
    }

    /**
     * 当前是否在播放状态
     *
     * @return ture || false
     */
    public boolean isPlaying() {
        // Only state 3 counts as playing; pause uses this check to decide whether to pause the
        // player.
        return playerState == 3; // playing state
    }

    // ----------------------------------------------------
    // 需要重写的事件

    /**
     * 阿里云播放器创建后、添加监听前调用
     */
    protected void onPlayerCreated() {
    }

    /**
     * 增加监听器
     */
    protected void addPlayerListeners() {
        // When prepared, the subclass hook runs first. Then playback starts if autoPlay or a
        // deferred play requested it, and only after that is the outside listener told.
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                onPlayerPrepared();
                if (autoPlay || startWhenPrepared) {
                    player.start();
                    onPlayStarted();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // 开始刷新进度
                startProgressUpdate();
                // Counters are reset when rendering starts, so playback that starts again after
                // completion gets a full tick chain instead of the remaining post-completion
                // ticks.
                postCompletionTicks = 0;
                completed = false;
                onPlayerRenderingStart();
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // Each value is stored as given; other info codes are ignored.
                        currentPosition = infoBean.getExtraValue();
                        break;
                    case BufferedPosition:
                        bufferingPosition = infoBean.getExtraValue();
                        break;
                    case LoopingStart:
                        onLoopingStart();
                        break;
                    case AutoPlayStart:
                        onAutoPlayStart();
                        break;
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Ticking stops first. The subclass hook and the outside listener then get the
                // numeric code and message, and an expired-auth code additionally fires
                // onTimeExpiredListener.
                stopProgressUpdate();
                onPlayerError(errorInfo.getCode().getValue(), errorInfo.getMsg());
                if (onErrorListener != null) {
                    onErrorListener.onError(errorInfo.getCode().getValue(), errorInfo.getMsg());
                }
                switch (errorInfo.getCode()) {
                    // 鉴权信息过期错误
                    case ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME:
                        if (onTimeExpiredListener != null) {
                            onTimeExpiredListener.onTimeExpired();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // Loading begin, progress and end are only forwarded to hooks, which subclasses
                // can use to drive a progress popup; kbps is dropped.
                onPlayerLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                onPlayerLoadingProgress(percent);
            }

            @Override
            public void onLoadingEnd() {
                onPlayerLoadingEnd();
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Only the flag is set here; the tick chain keeps running for up to four more
                // ticks, as traced in updateProgress.
                completed = true;
                onPlayerCompletion();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                onPlayerSeekComplete();
                if (onSeekChangeListener != null) {
                    // Reports the cached currentPosition in whole seconds.
                    onSeekChangeListener.onSeekEnd((int) (currentPosition / 1000));
                }
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                // Every state is stored for isPlaying, play and getPlayerState; state 5
                // additionally calls onStateReady.
                playerState = state;
                if (state == 5) {
                    onStateReady();
                }
            }
        });
    }

    /**
     * The hooks below are empty by default; subclasses override only the ones they need.
     */
    protected void onStateReady() {
    }

    protected void onPlayerSeekComplete() {
    }

    protected void onPlayerPrepared() {
    }

    protected void onPlayerLoadingProgress(int percent) {
    }

    protected void onPlayerLoadingEnd() {
    }

    protected void onPlayerLoadingBegin() {
    }

    protected void onPlayerError(int code, String displayMessage) {
    }

    protected void onPlayerCompletion() {
    }

    protected void onPlayerRenderingStart() {
    }

    protected void onAutoPlayStart() {
    }

    protected void onLoopingStart() {
    }

    protected void onBeforePause() {

    }

    protected void onPlayStarted() {
    }

    /**
     * 设置播放速度
     */
    public void setPlaySpeed(float playSpeed) {
    }

    /**
     * 添加播放器视图
     *
     * @param view view
     */
    protected void addSubView(View view) {
        // Every sub view fills the whole player area.
        addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ----------------------------------------------------
    // 核心方法

    /**
     * 更新播放签名
     * (用户需定时更新签名防止播放期间过期)
     *
     * @param vodPlayerVidStsVO vidSts
     */
    public void applyStsCredentials(VodPlayerVidStsVO vodPlayerVidStsVO) {
        // Only the three credential fields of the VidSts already loaded are changed, and the
        // player is not prepared again. The call does nothing if no VidSts source was set or the
        // argument is null.
        if (vidSts != null && vodPlayerVidStsVO != null) {
            vidSts.setAccessKeyId(vodPlayerVidStsVO.getAcId());
            vidSts.setAccessKeySecret(vodPlayerVidStsVO.getAkSceret());
            vidSts.setSecurityToken(vodPlayerVidStsVO.getSecurityToken());
        }
    }

    /**
     * 加载UrlSource资源文件
     *
     * @param data source
     */
    protected void loadUrlSource(UrlSource data) {
        // Preparation is asynchronous; whether playback starts is decided later in the prepared
        // callback.
        if (player == null) {
            return;
        }
        player.setDataSource(data);
        player.prepare();
    }

    /**
     * 加载签名资源文件
     *
     * @param data vidsts
     */
    protected void loadVidSts(VidSts data) {
        // Ignored after stop; otherwise sets the VidSts source and prepares it like loadUrlSource.
        if (player == null) {
            return;
        }
        player.setDataSource(data);
        player.prepare();
    }

    /**
     * 播放间隔时间监听
     */
    protected static class ProgressUpdateHandler extends Handler {
        /**
         * A weak reference means a pending delayed message does not keep the view reachable
         * through this handler.
         */
        private WeakReference<VodPlayerBaseView> viewRef;

        ProgressUpdateHandler(VodPlayerBaseView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            // If the view has been collected, the tick is dropped and the chain ends, because only
            // updateProgress schedules the next message.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().updateProgress();
            }
            super.handleMessage(message);
        }
    }
}
