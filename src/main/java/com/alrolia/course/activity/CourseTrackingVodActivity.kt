/*
 * Plays one course video through AliVideoPlayer, resumes it from a position supplied by a tracking
 * presenter, and reports playback progress back to that presenter. initWithBuilder stores the
 * builder, creates the presenter and starts a 40-minute usage timer. initData then points the
 * presenter at the target and waits for its position callback, which loads the source;
 * onPlayerPrepared seeks there. Player callbacks other than start send ReportState.IMMEDIATE
 * before a second state. When the timer expires, a tips dialog pauses playback until it is
 * dismissed. On completion, a replay/next panel appears if the builder says more material follows.
 */
package com.alrolia.course.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.alrolia.ajzbase.utils.Toasts
import com.alrolia.course.R
import com.alrolia.course.bean.CourseRecordDataConfigVO
import com.alrolia.course.interfaces.ICourseTrackingContract
import com.alrolia.course.interfaces.ICourseTrackingContract.ReportState
import com.alrolia.course.interfaces.ICourseTrackingContract.UpdateVodRecordPositionListener
import com.alrolia.course.presenter.CourseTrackingPresenterImpl
import com.alrolia.course.view.tips.CourseVodUseManagerTips
import com.alrolia.helper.ViewHolder
import com.alrolia.utils.UseSupervision
import com.alrolia.video.AliVideoPlayer
import com.alrolia.video.VideoPlayer
import com.alrolia.video.widget.VideoCompleteWidget
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import java.util.Objects

/**
 * ClassName :  CourseTrackingVodActivity
 * Description :  双分屏播放页面
 */
open class CourseTrackingVodActivity :
	VideoActivity<AliVideoPlayer>(AliVideoPlayer(Utils.getApp()),
		R.layout.course_video_activity),
	ICourseTrackingContract.View {
	/**
	 * 上一次退出时的播放位置
	 */
	private var lastPosition = 0L
	/**
	 * 连续使用超时时长（40分钟）
	 */
	private val overtimeMillis = 2400000L
	/**
	 * Set by the cast in initWithBuilder; reading it before that call throws, so initWithBuilder
	 * must precede initData and every player callback.
	 */
	private lateinit var builder: Builder
	private lateinit var views: Views
	private lateinit var mDataPresenter: ICourseTrackingContract.Presenter
	/**
	 * Replaced by restartUseSupervision, so listeners and pause/resume always act on the current
	 * instance.
	 */
	private var useSupervision = UseSupervision.newInstance()
	private lateinit var mUseManagerTips: CourseVodUseManagerTips
	/**
	 * Last rate from onSpeedChanged, copied into record data; stays 1 until the speed changes.
	 */
	private var playRate = 1f
	/** The result that asks the caller for the next material. */
	protected open val nextResultCode = 1001

	override val url: String
		get() = "/ard/student/course/voddoubledivision"

	/**
	 * The presenter's update time is treated as seconds: onPlayerPrepared multiplies it by 1000,
	 * so an update of 90 seeks to 90000 ms.
	 */
	override fun initData() {
		super.initData()
		mDataPresenter.setTarget(builder.oid, builder.ot)
		mDataPresenter.setUpdateListener(object : UpdateVodRecordPositionListener {
			override fun onUpdate(time: Long) {
				lastPosition = time
				loadVideoResource()
			}
		})
	}

	override fun initUseManagerTips() {
		super.initUseManagerTips()
		mUseManagerTips = CourseVodUseManagerTips(this)
		// requireNonNull throws if the dialog has no window yet, so the tips must be created after
		// their window exists.
		BarUtils.setNavBarVisibility(Objects.requireNonNull(mUseManagerTips.getWindow()), false)
		mUseManagerTips.setDismissListener(object : CourseVodUseManagerTips.OnDismissListener {
			override fun onDismissed() {
				dismissUseManagerTips()
			}
		})
	}

	override fun initViews() {
		super.initViews()
		views = Views()
	}

	protected fun initNetworkDialog() {
		useSupervision.cancel()
	}

	protected fun checkNetworkState() {
		useSupervision.reset()
	}

	/**
	 * 加载视频资源
	 */
	open fun loadVideoResource() {
		// A null or empty resource loads nothing here, so no source is set and no prepare callback
		// follows.
		if (builder.resource.isNullOrEmpty().not()) {
			loadVideoUrl(builder.resource)
		}
	}

	private fun showUseManagerTips() {
		mUseManagerTips.show()
		// The flag is cleared before pausing so that a later onResume keeps the player paused until
		// the tips are dismissed.
		setPlayEnabled(false)
		getPlayer().pause()
	}

	private fun dismissUseManagerTips() {
		// Dismissing starts a fresh 40-minute period before play is re-enabled and the player
		// started again.
		useSupervision.start(overtimeMillis, object : UseSupervision.OvertimeListener {
			override fun onOvertime(overtimeMillis: Long) {
				showUseManagerTips()
			}
		})
		setPlayEnabled(true)
		getPlayer().start()
		BarUtils.setNavBarVisibility(this, false)
	}

	/**
	 * Used after completion, where the old instance was stopped; a new instance is started and the
	 * shared one from getInstance is reset.
	 */
	private fun restartUseSupervision() {
		useSupervision = UseSupervision.newInstance()
		UseSupervision.getInstance().reset()

		useSupervision.start(overtimeMillis, object : UseSupervision.OvertimeListener {
			override fun onOvertime(overtimeMillis: Long) {
				showUseManagerTips()
			}
		})
	}

	override fun onPlayerSeek(player: VideoPlayer, time: Long) {
		super.onPlayerSeek(player, time)
		// A seek first sends an immediate report and then RESET, so tracking restarts from the new
		// position.
		mDataPresenter.report(ReportState.IMMEDIATE)
		mDataPresenter.report(ReportState.RESET)
	}

	override fun onPlayerPause(player: VideoPlayer) {
		super.onPlayerPause(player)
		mDataPresenter.report(ReportState.IMMEDIATE)
		// Pausing also pauses the usage timer, which onPlayerStart and onResume resume.
		mDataPresenter.report(ReportState.CANCEL)
		useSupervision.pause()
	}

	override fun onPlayerPrepared(player: VideoPlayer) {
		super.onPlayerPrepared(player)
		// lastPosition is in seconds and defaults to 0, so without an update the video starts at
		// the beginning.
		seekAndStart(lastPosition * 1000)
	}

	override fun onPlayerStart(player: VideoPlayer) {
		super.onPlayerStart(player)
		// getInfo must not be null here or !! throws; current is in ms, so 125400 is reported as
		// 125.
		mDataPresenter.reportState(ReportState.START, player.getInfo()!!.current / 1000)
		useSupervision.resume()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Clears the shared supervision instance as the page opens.
		UseSupervision.getInstance().reset()
	}

	override fun onDestroy() {
		super.onDestroy()
		// mUseManagerTips is lateinit, so initUseManagerTips must have run before destroy or this
		// throws.
		useSupervision.stop()
		mUseManagerTips.dismiss()
		mDataPresenter.report(ReportState.IMMEDIATE)
		mDataPresenter.report(ReportState.DESTROY)
	}

	override fun onPause() {
		super.onPause()
		useSupervision.pause()
	}

	override fun onResume() {
		// While the use tips have disabled play, the player the base resume starts is paused again,
		// so returning to the page does not bypass the tips (an activity must always call through to
		// super.onResume). Supervision is resumed either way.
		super.onResume()
		if (!isPlayEnabled()) {
			getPlayer().pause()
		}
		useSupervision.resume()
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		// Re-hides the navigation bar each time the window regains focus, such as after a dialog
		// closes.
		if (hasFocus) {
			BarUtils.setNavBarVisibility(this, false)
		}
	}

	override fun initWithBuilder(builder: VideoActivity.Builder) {
		super.initWithBuilder(builder)
		// Throws ClassCastException if the caller built the page with a plain
		// VideoActivity.Builder instead of this Builder.
		this.builder = builder as Builder
		mDataPresenter = CourseTrackingPresenterImpl(this)

		UseSupervision.getInstance().reset()
		useSupervision.start(overtimeMillis, object : UseSupervision.OvertimeListener {
			override fun onOvertime(overtimeMillis: Long) {
				showUseManagerTips()
			}
		})
	}

	protected fun setLastPosition(lastPosition: Long) {
		this.lastPosition = lastPosition
	}

	override fun onPlayerUpdate(player: VideoPlayer, time: Long) {
		super.onPlayerUpdate(player, time)
		mDataPresenter.report(ReportState.IMMEDIATE)
		// Update time arrives in ms and is reported in seconds, e.g. 61500 becomes 61.
		mDataPresenter.reportState(ReportState.UPDATE, time / 1000)
	}

	override fun onSpeedChanged(rate: Float) {
		super.onSpeedChanged(rate)
		playRate = rate
		mDataPresenter.report(ReportState.IMMEDIATE)
		mDataPresenter.report(ReportState.RESET)
	}

	/**
	 * Sends START with the same position in seconds, so 90000 ms is reported as 90.
	 */
	private fun seekAndStart(time: Long) {
		getPlayer().seekTo(time)
		mDataPresenter.reportState(ReportState.START, time / 1000)
	}

	protected fun loadVideoUrl(urlString: String?) {
		if (!urlString.isNullOrEmpty()) {
			getPlayer().setSource(AliVideoPlayer.UrlSource(urlString))
		} else {
			Toasts.show(R.string.course_lesson_vod_not_generated_desc)
		}
	}

	override fun onPlayerComplete(player: VideoPlayer) {
		mDataPresenter.report(ReportState.IMMEDIATE)
		mDataPresenter.report(ReportState.CANCEL)
		useSupervision.stop()

		// With no next material, the base completion handling runs instead of the panel.
		if (builder.isHasNext) {
			with(views) {
				VideoCompleteWidget(widgetPanel).apply {
					setOnReplayClick {
						player.seekTo(0)
						player.start()
						// Completion stopped the timer, so replay needs a new supervision instance
						// as well as a seek to 0.
						restartUseSupervision()
					}

					setOnNextClick {
						// next part
						setResult(nextResultCode)
						finish()
					}
				}.show()
			}
		} else {
			super.onPlayerComplete(player)
		}
	}

	override fun fillRecordData(data: CourseRecordDataConfigVO.Ext1VO?) {
		// Null data is left untouched.
		if (data == null) {
			return
		}
		data.courseId = builder.courseId
		data.chapterId = builder.chapterId
		data.lessonId = builder.lessonId
		data.subassemblyKeyId = builder.subassemblyKeyId
		data.subassemblyType = builder.subassemblyType

		data.lessonName = builder.title
		// Missing player info records 0; ms values are stored in seconds, e.g. length 600000
		// becomes 600.
		data.lastTime = (getPlayer().getInfo()?.current ?: 0) / 1000

		data.totalTime = (getPlayer().getInfo()?.length ?: 0) / 1000

		data.playRate = playRate
		data.videoId = builder.videoId
	}

	inner class Views : ViewHolder(this@CourseTrackingVodActivity) {
		val widgetPanel: FrameLayout = findView(R.id.widget_panel)
	}

	/**
	 * Carries the ids and flags read by the activity; resource, ids, ot and subassemblyType are
	 * set only through their setter methods, while isHasNext, oid, subassemblyKeyId and videoId
	 * are set directly.
	 */
	open class Builder(context: Context, type: Class<out CourseTrackingVodActivity>) :
		VideoActivity.Builder(context, type) {
		var resource: String? = null
			private set
		var chapterId: Long = 0
			private set
		var lessonId: Long = 0
			private set
		var courseId: Long = 0
			private set

		var isHasNext: Boolean = false
		var oid: String? = null
		var ot: String? = null
			private set
		var subassemblyType: String? = null
			private set
		var subassemblyKeyId: Int = 0
		private var lessonType = 0
		var videoId: Int = 0

		constructor(context: Context) : this(context, CourseTrackingVodActivity::class.java)

		fun setChapterId(chapterId: Long) {
			this.chapterId = chapterId
		}

		fun setCourseId(courseId: Long) {
			this.courseId = courseId
		}

		fun setLessonId(lessonId: Long) {
			this.lessonId = lessonId
		}

		fun setOt(ot: String?) {
			this.ot = ot
		}


		fun setResource(resource: String?) {
			this.resource = resource
		}

		fun setSubassemblyType(subassemblyType: String?) {
			this.subassemblyType = subassemblyType
		}

		fun setLessonType(lessonType: Int) {
			this.lessonType = lessonType
		}

		/**
		 * The builder's context must be an Activity, otherwise the cast throws.
		 */
		open fun startForResult(requestCode: Int) {
			(context as Activity).startActivityForResult(intent(), requestCode)
		}
	}

	companion object

}
