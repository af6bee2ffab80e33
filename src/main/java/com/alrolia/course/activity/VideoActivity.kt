/*
 * Base activity for video screens that is set up from a serializable Builder carried in the
 * launching intent. handleIntent reads the builder, then initWithBuilder registers a network
 * listener and builds the mobile-data confirmation dialog. initViews later binds the title and
 * subtitle, hides the status bar and wires the optional eye-protector toggle. Every network change
 * goes through checkNetworkState, which either asks before playing off Wi-Fi or pauses and shows
 * an error. The dialog and that check share builder.is4GEnable, and playEnabled lets subclasses
 * stop the confirm button from starting the player.
 */
package com.alrolia.course.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.alrolia.activity.VideoPlayerActivity
import com.alrolia.course.R
import com.alrolia.helper.ViewHolder
import com.alrolia.popups.AJZDialog
import com.alrolia.report.KV
import com.alrolia.report.Report
import com.alrolia.utils.EyeProtector
import com.alrolia.video.VideoPlayer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

open class VideoActivity<T : VideoPlayer> : VideoPlayerActivity<T> {

    /**
     * Assigned in handleIntent; being lateinit, any read before that throws, so initViews and the
     * network callbacks rely on handleIntent having run.
     */
    private lateinit var builder: Builder

    /**
     * Created in initViews; the show and hide control callbacks read it, so they must not run
     * before initViews.
     */
    private lateinit var views: Views

    /**
     * Built once in initNetworkDialog and shown again on each later non-Wi-Fi check.
     */
    private lateinit var mNetworkDialog: Dialog
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private var networkStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Read only by the dialog's confirm button; defaults to true.
     */
    private var playEnabled: Boolean = true

    constructor(player: T, @LayoutRes layoutId: Int) : super(player, layoutId)

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The cast throws if the extra is missing or is not a Builder.
        builder = intent.getSerializableExtra("builder") as Builder
        initWithBuilder(builder)
    }

    /**
     * Overrides must call super, or the listener and dialog used by checkNetworkState are never
     * created.
     */
    @CallSuper
    open fun initWithBuilder(builder: VideoActivity.Builder) {
        // 检测流量
        initNetworkDialog()
    }

    @CallSuper
    override fun initViews() {
        super.initViews()
        views = Views()
        views.titleView.text = builder.title
        views.subtitleView.text = builder.subtitle

        BarUtils.setStatusBarVisibility(this, false)
        // The layout may lack this view, so the lookup is nullable and the setup is skipped.
        if (views.eyeProtectorView != null) {
            initViewEyeProtector(views.eyeProtectorView!!)
        }
    }

    @CallSuper
    override fun onHideControls() {
        super.onHideControls()
        // Slides the toolbar up by its own layout height, e.g. a height of 120 px gives
        // translationY -120, moving it fully off the top.
        views.toolbarLayout.animate().translationY(-views.toolbarLayout.layoutParams.height.toFloat()).start()
    }

    @CallSuper
    override fun onShowControls() {
        super.onShowControls()
        views.toolbarLayout.animate().translationY(0f).start()
    }

    protected fun isPlayEnabled(): Boolean {
        return playEnabled
    }

    protected fun setPlayEnabled(enable: Boolean) {
        this.playEnabled = enable
    }

    /**
     * Two specific player codes map to localized messages; any other code is shown as "code:
     * message", e.g. code 42 with message "x" gives "42: x".
     */
    override fun onError(player: VideoPlayer, errorInfo: VideoPlayer.ErrorInfo) {
        showError(when (errorInfo.code()) {
            537067524 -> Throwable(getString(R.string.course_vod_loading_timeout))
            537198596 -> Throwable(getString(R.string.course_vod_network_could_not_connect))
            else -> Throwable("${errorInfo.code()}: ${errorInfo.message()}")
        })
    }


    private fun initViewEyeProtector(v: CheckedTextView) {
        // The flag is captured by the callback registered below, which refreshes it from
        // EyeProtector.
        val isEyeProtectorEnabled = AtomicBoolean()
        isEyeProtectorEnabled.set(EyeProtector.isEnabled())
        // 如果护眼模式已开启
        if (isEyeProtectorEnabled.get()) {
            v.isChecked= true
            // When protection is already on, a click only shows a toast and reports an event; the
            // checked state is left unchanged.
            v.setOnClickListener {
                Toast.makeText(this, "护眼模式已开启", Toast.LENGTH_SHORT).show()
                val map = KV.create("status", "hadopen")
                Report.reportEvent("rep_play_click_eyeprotection", map)
            }
        } else {
            // 护眼模式未开启状态
            v.isChecked= false
            // When disabled, a click flips the checked state and the protection of this window.
            v.setOnClickListener { v.toggle(); EyeProtector.applyToWindow(window, v.isChecked) }
        }

        addCallback { isEyeProtectorEnabled.set(EyeProtector.isEnabled()) }
    }

    private fun initNetworkDialog() {
        // 网络检测
        networkStatusListener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                checkNetworkState()
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                checkNetworkState()
            }
        }

        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener)

        val dialogBuilder = AJZDialog.Builder(this)
        dialogBuilder.setMessage(getString(R.string.course_live_network_msg))
        // Confirm records the permission so later checks skip the dialog, starts playback only
        // while playEnabled is true, and hides the nav bar again.
        dialogBuilder.setPositiveButton(getString(R.string.course_live_sure), { dialog, which ->
            builder.is4GEnable = true
            if (isPlayEnabled()) {
                player.start()
            }
            BarUtils.setNavBarVisibility(this, false)
        })

        // Cancel clears the permission, so the next non-Wi-Fi event prompts again.
        dialogBuilder.setNegativeButton(getString(R.string.course_live_cancel), { _, _ ->
            builder.is4GEnable = false
            player.pause()
            BarUtils.setNavBarVisibility(this, false)
        })
        mNetworkDialog = dialogBuilder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initNetworkDialog.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener)
    }

    /**
     * Connected on Wi-Fi, or on another network with permission given: nothing happens. Connected
     * without Wi-Fi and without permission: the dialog is shown. Disconnected: playback pauses and
     * an error with its own drawable is shown.
     */
    private fun checkNetworkState() {
        if (NetworkUtils.isConnected()) {
            // 未允许4G播放
            if (!NetworkUtils.isWifiConnected() && !builder.is4GEnable) {
                // Hides the nav bar on the dialog's own window before it is shown.
                BarUtils.setNavBarVisibility(mNetworkDialog.window!!, false)
                mNetworkDialog.show()
            }
        } else {
            // 网络连接异常
            player.pause()
            showError(Throwable(getString(R.string.course_live_network)),R.drawable.course_vod_live_error)
        }
    }

    /**
     * Looks up the activity's views through ViewHolder once, when initViews creates it.
     */
    inner class Views : ViewHolder(this@VideoActivity) {
        val toolbarLayout: View = findView(R.id.toolbar_layout)
        val titleView = findView<TextView>(R.id.title)
        val subtitleView = findView<TextView>(R.id.subtitle)
        val eyeProtectorView = findView<CheckedTextView?>(R.id.eye_protector)
    }

    /**
     * Subclasses pass the activity class to launch; intent() puts this object under "builder", the
     * key handleIntent reads back.
     */
    abstract class Builder(context: Context, type: Class<out VideoActivity<*>>) : Serializable {
        /**
         * Transient fields are left out of Java serialization, so only title, subtitle and
         * is4GEnable are written.
         */
        @Transient
        val context: Context = context
        @Transient
        private val activityType = type
        var title: String? = null
        var subtitle: String? = null
        var is4GEnable: Boolean = false

        fun intent(): Intent {
            return Intent(context, activityType).also {
                it.putExtra("builder", this);
            }
        }
    }

    companion object
}
