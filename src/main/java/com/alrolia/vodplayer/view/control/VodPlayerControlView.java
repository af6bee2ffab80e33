/*
 * Overlays the player controls: a top bar with back and two titles, and a bottom bar with
 * play/pause, times, a tick seek bar, full-screen and speed controls. Clicks and seek-bar events
 * are forwarded to optional listeners set through the setOut methods, while the host pushes
 * duration, progress, play state and full-screen mode in. show() marks the state NORMAL and arms a
 * 10-second timer on a handler whose message calls hide(). hide() marks the state END, cancels the
 * timer and closes the speed popup. The speed popup is built lazily on the first tap and maps its
 * four rows to fixed speeds.
 */
package com.alrolia.vodplayer.view.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.interfaces.IVodPlayerViewAction;
import com.alrolia.vodplayer.utils.TimeFormater;
import com.alrolia.vodplayer.view.adapter.VodPlayerListTextViewAdapter;
import com.alrolia.vodplayer.view.seekbar.VodPlayerAbsTickSeekBar;
import com.alrolia.vodplayer.view.seekbar.VodPlayerTickSeekBar;
import com.blankj.utilcode.util.ConvertUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Desc: 视频控制器
 */
@SuppressLint("ClickableViewAccessibility")
public class VodPlayerControlView extends RelativeLayout implements View.OnClickListener {

    /**
     * 顶部工具控制栏
     */
    private TextView navTitle2;
    private TextView navTitle1;
    /**
     * 底部工具控制栏
     */
    private ImageView startPauseButton;
    private TextView curTimeText;
    private TextView timeEndText;
    private VodPlayerTickSeekBar seekBar;
    private ImageView fullScreenButton;
    private TextView multSpeedText;
    private RelativeLayout bottomToolBar;

    /**
     * Starts as PLAY, so the first tap on play/pause reports PAUSE; the button drawable is only
     * set once setPlayState or a click calls updatePlayButton.
     */
    private PlayState playState = PlayState.PLAY;

    /**
     * All listeners stay null until set, and every callback site checks for null, so unset ones
     * are simply skipped.
     */
    private OnPlayBackClickListener playBackListener = null;
    private OnPlayActionClickListener playActionListener = null;
    private OnPlaySpeedClickListener playSpeedListener = null;
    private OnSeekCompleteListener seekCompleteListener = null;
    private OnFullScreenClickListener fullScreenListener = null;
    private OnControlViewActionListener controlViewActionListener = null;
    private OnTickMarkSeekBarClickListener tickMarkClickListener = null;

    /**
     * This field initialiser runs before initViews in every constructor. show() needs the handler
     * to exist at that point.
     */
    private ControlHandler controlHandler = new ControlHandler(this);

    /**
     * Both stay null until the speed text is first tapped; toggleSpeedMenu creates them together.
     */
    private VodPlayerListTextViewAdapter speedAdapter;
    private ListPopupWindow speedPopup;

    /**
     * Null until show() runs, so isNormalState returns false before the control view has first
     * been shown.
     */
    private IVodPlayerViewAction.ActionState actionState;
    private boolean speedPopupShowing = false;
    /**
     * The button visibilities follow this flag only after setFullScreen is called; before that the
     * layout's own visibilities apply.
     */
    private boolean fullScreen = false;
    /**
     * Holds the last progress changed by the user and is reported on stop tracking; with no user
     * change since creation it is still 0.
     */
    private int seekPosition;

    /**
     * Each constructor ends in initViews, so views and listeners are wired whichever one the
     * inflater uses.
     */
    public VodPlayerControlView(Context context) {
        super(context);
        initViews();
    }

    public VodPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VodPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setTitles(String t1, String t2) {
        navTitle1.setText(t1);
        navTitle2.setText(t2);
    }

    /**
     * Duration is in milliseconds while the seek bar works in whole seconds, e.g. 125999 ms gives
     * a max of 125. The current-time text is rebuilt from the bar's progress so both labels
     * refresh together.
     */
    public void setVodPlayDuration(long duration){
        String curTime = TimeFormater.formatDuration(seekBar.getProgress() * 1000L);
        String totalTime = TimeFormater.formatDuration(duration);
        curTimeText.setText(curTime);
        timeEndText.setText(totalTime);
        seekBar.setMax((int) (duration / 1000));
    }

    /**
     *
     * @param position 进度，单位：s
     * @param secondaryProgress 第二进度，单位：s
     */
    public void updateProgress(long position, long secondaryProgress){
        // Position arrives in seconds and is multiplied back to milliseconds for formatting. The
        // total is taken from the seek bar max, so it shows whole seconds only.
        String curTime = TimeFormater.formatDuration(position * 1000);
        String totalTime = TimeFormater.formatDuration(seekBar.getMax() * 1000L);
        curTimeText.setText(curTime);
        timeEndText.setText(totalTime);
        seekBar.setProgress((int) position);
        seekBar.setSecondaryProgress((int) secondaryProgress);
    }

    public boolean isNormalState(){
        return IVodPlayerViewAction.ActionState.NORMAL == actionState;
    }

    /**
     * Unlike pauseAutoHide, this cancels the pending hide whatever the current state.
     */
    public void stopAutoHide() {
        cancelAutoHide();
    }

    /**
     * Restarts the timer only while the controls are shown (NORMAL). After hide() the state is END,
     * so nothing is scheduled.
     */
    public void resumeAutoHide() {
        if (IVodPlayerViewAction.ActionState.NORMAL == actionState) {
            scheduleAutoHide();
        }
    }

    /**
     * Outside NORMAL there is nothing to cancel, because hide() already removed the pending
     * message.
     */
    public void pauseAutoHide() {
        if (IVodPlayerViewAction.ActionState.NORMAL == actionState) {
            cancelAutoHide();
        }
    }

    /**
     * Holds the view weakly so a pending delayed message does not keep a detached control view
     * alive. Any message received hides the view, and only what 0 is ever sent.
     */
    private static class ControlHandler extends Handler {
        private WeakReference<VodPlayerControlView> viewRef;

        private ControlHandler(VodPlayerControlView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {

            // If the view has already been collected, the message is dropped.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().hide();
            }

            super.handleMessage(msg);
        }
    }

    private void initSeekBarListeners() {
        seekBar.setOutOnTickMarkSeekBarChangeListener(new VodPlayerTickSeekBar.OnTickMarkSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VodPlayerTickSeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes are stored, so programmatic updateProgress calls during a drag
                // do not overwrite the seek target.
                if (fromUser){
                    seekPosition = progress;
                }
                // Forwarded for every change, programmatic ones included, with fromUser telling
                // them apart.
                if (seekCompleteListener != null) {
                    seekCompleteListener.onProgressChanged(progress, fromUser);
                }

            }

            @Override
            public void onStopTrackingTouch(VodPlayerTickSeekBar seekBar) {
                if (seekCompleteListener != null) {
                    // Reports the last user-chosen position in seconds, not the progress at the
                    // moment of release.
                    seekCompleteListener.onSeekComplete(seekPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(VodPlayerTickSeekBar seekBar) {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekStart();
                }
            }
        });

        seekBar.setOutOnTickMarkSeekBarClickListener(new VodPlayerTickSeekBar.OnTickMarkSeekBarClickListener() {
            @Override
            public void onTickMarkClick(VodPlayerTickSeekBar seekBar, VodPlayerAbsTickSeekBar.TickMarkPoint tickMarkPoint) {
                if (tickMarkClickListener != null){
                    tickMarkClickListener.onTickMarkClick(tickMarkPoint);
                }
            }
        });
    }

    private void initViews() {
        // Attaches the layout directly to this RelativeLayout, so the findViewById calls below
        // search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.vodplayer_control_view, this, true);

        ImageView navBack;

        navBack = findViewById(R.id.iv_nav_back);
        navTitle1 = findViewById(R.id.tv_nav_title1);
        navTitle2 = findViewById(R.id.tv_nav_title2);

        bottomToolBar = findViewById(R.id.rl_bottom_tool_bar);
        startPauseButton = findViewById(R.id.iv_start_pause);
        curTimeText = findViewById(R.id.tv_cur_time);
        timeEndText = findViewById(R.id.tv_time_end);
        seekBar = findViewById(R.id.tsb_seek_bar);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        multSpeedText = findViewById(R.id.tv_mult_speed);

        navBack.setOnClickListener(this);
        startPauseButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        multSpeedText.setOnClickListener(this);

        initSeekBarListeners();

        // Runs inside the constructor, so no listener can be set yet and show() only sets NORMAL
        // and starts the auto-hide timer.
        if (getVisibility() == VISIBLE) {
            show();
        }

        // The bottom bar consumes all touches so they don't reach views below it
        bottomToolBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP triggers performClick, so the click is reported once per gesture,
                // while true is returned for every action.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    bottomToolBar.performClick();
                    return true;
                }
                return true;
            }
        });



    }

    /**
     * Each setter replaces any earlier listener, and passing null turns that callback off.
     */
    public void setOutOnPlayActionClickListener(OnPlayActionClickListener listener) {
        this.playActionListener = listener;
    }

    public void setOutOnControlViewActionListener(OnControlViewActionListener listener) {
        this.controlViewActionListener = listener;
    }

    public void setOutOnTickMarkSeekBarClickListener(OnTickMarkSeekBarClickListener listener) {
        tickMarkClickListener = listener;
    }

    public void setOutOnFullScreenClickListener(OnFullScreenClickListener listener) {
        fullScreenListener = listener;
    }

    public void setOutOnPlaySpeedClickListener(OnPlaySpeedClickListener listener) {
        this.playSpeedListener = listener;
    }

    public void setOutOnPlayBackClickListener(OnPlayBackClickListener listener) {
        this.playBackListener = listener;
    }

    public void setOutOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    private void toggleSpeedMenu() {

        if (speedPopup == null) {

            // The row order must match the switch in onItemClick: indexes 0 to 3 map to 1.5, 1.2,
            // 1.0 and 0.8.
            final ArrayList<String> list = new ArrayList<>();
            list.add(getContext().getResources().getString(R.string.vodplayer_speed_1_5X));
            list.add(getContext().getResources().getString(R.string.vodplayer_speed_1_2X));
            list.add(getContext().getResources().getString(R.string.vodplayer_speed_1_0X));
            list.add(getContext().getResources().getString(R.string.vodplayer_speed_0_8X));

            speedPopup = new ListPopupWindow(getContext());
            Drawable bg = getContext().getResources().getDrawable(R.drawable.vodplayer_popupwindow_bg);

            // A background resource of 0 makes the adapter skip per-row backgrounds.
            speedAdapter = new VodPlayerListTextViewAdapter(getContext(), R.id.tv_speed, 0,
                    R.layout.vodplayer_popupwindow_speed_menu_item, list);
            // Index 2 is the 1.0X row, so normal speed is highlighted before any choice is made.
            speedAdapter.setSelectedPosition(2);

            speedPopup.setAdapter(speedAdapter);
            speedPopup.setWidth(ConvertUtils.dp2px(58.0F));
            speedPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            speedPopup.setBackgroundDrawable(bg);

            // Gravity TOP with a -5 dp offset places the menu relative to the speed text, which is
            // set as the anchor below.
            speedPopup.setDropDownGravity(Gravity.TOP);
            speedPopup.setVerticalOffset(ConvertUtils.dp2px(-5.0F));
            speedPopup.setAnchorView(multSpeedText);

            speedPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Stays 1 for any position outside 0 to 3. For example, tapping row 1 sets
                    // 1.2, and the label becomes "1.2X".
                    float speed = 1f;

                    switch (position) {
                        case 0:
                            speed = 1.5f;
                            break;
                        case 1:
                            speed = 1.2f;
                            break;
                        case 2:
                            speed = 1f;
                            break;
                        case 3:
                            speed = 0.8f;
                            break;
                        default:
                            break;
                    }

                    setPlaySpeed(speed);
                    // Set after setPlaySpeed, so the highlight moves to the chosen row when the
                    // rows are next drawn.
                    speedAdapter.setSelectedPosition(position);
                }
            });

        }
        // Open state is tracked in speedPopupShowing rather than asked from the popup.
        // setPlaySpeed and hide() reset it to false.
        if (!speedPopupShowing) {
            speedPopup.show();
            speedPopupShowing = true;
        } else {
            speedPopup.dismiss();
            speedPopupShowing = false;
        }

    }

    private void scheduleAutoHide() {
        // Removing first makes repeated calls restart the 10-second delay instead of queuing
        // several hides.
        controlHandler.removeMessages(0);
        controlHandler.sendEmptyMessageDelayed(0, 10000);
    }

    private void cancelAutoHide() {
        controlHandler.removeMessages(0);
    }

    /**
     * The two controls are swapped: full-screen mode shows only the speed text, and normal mode
     * shows only the full-screen button.
     */
    private void updateFullScreenVisibility() {
        if (fullScreen) {
            fullScreenButton.setVisibility(View.GONE);
            multSpeedText.setVisibility(View.VISIBLE);
        } else {
            fullScreenButton.setVisibility(View.VISIBLE);
            multSpeedText.setVisibility(View.GONE);
        }
    }

    /**
     * Calling show() while already shown restarts the timer and notifies the listener again.
     */
    public void show(){
        setVisibility(VISIBLE);
        actionState = IVodPlayerViewAction.ActionState.NORMAL;
        scheduleAutoHide();
        if (controlViewActionListener != null){
            controlViewActionListener.show();
        }
    }

    public void hide(){
        setVisibility(GONE);
        actionState = IVodPlayerViewAction.ActionState.END;
        cancelAutoHide();
        // The flag is cleared even if the popup was not open, so the next tap on the speed text
        // opens it.
        if (speedPopup != null && speedPopup.isShowing()){
            speedPopup.dismiss();
        }
        speedPopupShowing = false;
        if (controlViewActionListener != null){
            controlViewActionListener.hide();
        }
    }

    private void onBackClick() {
        // Leaves full-screen mode, which swaps the buttons back, before the host is told about the
        // back press.
        setFullScreen(false);
        if (playBackListener != null) {
            playBackListener.onPlayBackClick();
        }
    }

    /**
     * @param isFullScreen false则显示全屏按钮, 不显示倍速按钮
     *                     true则显示倍速按钮, 不显示全屏按钮
     */
    public void setFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
        updateFullScreenVisibility();
    }

    /**
     * 播放状态切换
     */
    private void togglePlayState() {
        // Flips between the two states and passes the new one to the listener; onClick then
        // redraws the button.
        playState = (PlayState.PLAY == playState) ? PlayState.PAUSE : PlayState.PLAY;
        if (playActionListener != null) {
            playActionListener.onPlayStateChanged(playState);
        }
    }

    /**
     * Lets the host sync the button to the real player without calling the play-action listener.
     */
    public void setPlayState(PlayState state) {
        this.playState = state;
        updatePlayButton();
    }

    private void updatePlayButton() {
        // PLAY shows the pause drawable and PAUSE shows the play drawable, so the icon offers the
        // opposite action.
        if (PlayState.PLAY == playState) {
            startPauseButton.setBackgroundResource(R.drawable.vodplayer_pause);
        } else {
            startPauseButton.setBackgroundResource(R.drawable.vodplayer_play);
        }
    }

    /**
     * Only reached from the popup's item click, so speedPopup is already built; the flag is
     * cleared so the next tap reopens the menu.
     */
    private void setPlaySpeed(float speed) {

        speedPopupShowing = false;
        multSpeedText.setText(String.valueOf(speed) + "X");
        speedPopup.dismiss();

        if (playSpeedListener != null) {
            playSpeedListener.onSpeedChanged(speed);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view ID; clicks from any other view fall through and are ignored.
        int id = v.getId();

        if (R.id.iv_nav_back == id) {
            onBackClick();
        } else if (R.id.iv_start_pause == id) {
            togglePlayState();
            updatePlayButton();
        } else if (R.id.iv_full_screen == id) {
            enterFullScreen();
        } else if (R.id.tv_mult_speed == id) {
            toggleSpeedMenu();
        }
    }

    private void enterFullScreen() {
        // Switches to full-screen mode before notifying, passing the button view to the listener.
        setFullScreen(true);
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenClick(fullScreenButton);
        }
    }

    public enum PlayState {
        PLAY, PAUSE
    }

    /**
     * 播放/暂停点击
     */
    public interface OnPlayActionClickListener {
        void onPlayStateChanged(PlayState state);
    }

    /**
     * 视频速度切换
     */
    public interface OnPlaySpeedClickListener {
        void onSpeedChanged(float speed);
    }

    /**
     * 标题栏返回事件点击
     */
    public interface OnPlayBackClickListener {
        void onPlayBackClick();
    }

    /**
     * 播放进度变化
     */
    public interface OnSeekCompleteListener {
        public void onSeekStart();
        /**
         * currentPosition is in seconds, the same unit as the seek bar progress.
         */
        public void onSeekComplete(int currentPosition);
        /**
         * Called for programmatic progress updates as well as drags; fromUser separates them.
         */
        public void onProgressChanged(int currentPosition, boolean fromUser);
    }

    /**
     * 全屏按钮点击
     */
    public interface OnFullScreenClickListener {
        public void onFullScreenClick(View fullScreenButton);
    }

    /**
     * 时标点点击
     */
    public interface OnTickMarkSeekBarClickListener {
        public void onTickMarkClick(VodPlayerAbsTickSeekBar.TickMarkPoint tickMarkPoint);
    }

    /**
     * 控制器显示出来和隐藏后的状态监听
     */
    public interface OnControlViewActionListener {
        /**
         * Called after the visibility and state have already changed and the auto-hide timer has
         * been handled.
         */
        void show();
        void hide();
    }
}
