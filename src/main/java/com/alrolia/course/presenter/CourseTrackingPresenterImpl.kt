/*
 * Keeps watch-progress records for one target object. setTarget stores the id, type and tag that
 * both the fetch and each report use, so it must come before setUpdateListener. setUpdateListener
 * loads the saved record off the main thread and returns a resume position to the listener.
 * reportState turns player events into timer actions. Each timer period, and each IMMEDIATE event,
 * sends one record covering the segment from startTime to the view's latest lastTime, then moves
 * startTime forward so that the next record continues from there.
 */
package com.alrolia.course.presenter

import android.content.Context
import android.text.TextUtils
import com.alrolia.course.bean.CourseRecordDataConfigVO
import com.alrolia.course.bean.CourseRecordDataConfigVO.ConfigVO
import com.alrolia.course.bean.CourseRecordDataConfigVO.Ext1VO
import com.alrolia.course.bean.CourseVodDataResultVO
import com.alrolia.course.interfaces.ICourseTrackingContract
import com.alrolia.course.interfaces.ICourseTrackingContract.ReportState
import com.alrolia.course.interfaces.ICourseTrackingContract.UpdateVodRecordPositionListener
import com.alrolia.course.provider.CourseTrackingProviderImpl
import com.alrolia.course.utils.TimerSecondsUtils
import com.alrolia.course.utils.reportpoint.ReportUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CourseTrackingPresenterImpl(view: ICourseTrackingContract.View) : ICourseTrackingContract.Presenter {

    /**
     * Nullable, so the `?.` calls below simply skip their work when there is no view.
     */
    private var view: ICourseTrackingContract.View? = view
    private var provider: ICourseTrackingContract.Provider? = CourseTrackingProviderImpl()
    private var config: ConfigVO? = ConfigVO()
    /**
     * Null until a fetch applies or a report creates one. The view fills it in place before every
     * report.
     */
    private var recordExt: Ext1VO? = null
    private var eventType: String = "watch"
    private var tag: String? = null
    private var objectId: String? = null
    private var objectType: String? = null
    /**
     * Position where the next reported segment begins. It is set by START, UPDATE, the fetched
     * record and each report.
     */
    private var startTime: Long = 0
    /**
     * Largest lastTime seen so far. It never decreases, so maxTime stays the furthest point
     * reached even after seeking backward.
     */
    private var maxTime: Long = 0
    /**
     * Last value passed to onInterval by the timer. It is sent unchanged with each record.
     */
    private var interval: Int = 0
    private var updateListener: UpdateVodRecordPositionListener? = null

    companion object {
        /**
         * Passed to the TimerSecondsUtils constructor when the timer field is initialised.
         */
        private var defaultInterval: Int = 10
    }

    //上报时间间隔
    private val timer = TimerSecondsUtils(defaultInterval).apply {
        setListener(object : TimerSecondsUtils.OnTimerListener {
            override fun onInterval(interval: Int) {
                this@CourseTrackingPresenterImpl.interval = interval
            }

            override fun onElapsed() {
                // Every elapsed period sends one record, using whatever position the view reports
                // at that moment.
                reportRecord()
            }
        })
    }

    //订阅课程观看记录数据并更新
    override fun setUpdateListener(listener: UpdateVodRecordPositionListener) {
        this.updateListener = listener
        fetchVodData()
    }

    override fun setTarget(id: String?, type: String?) {
        objectId = id
        objectType = type
        tag = "record2"
    }

    //上报  开始 停止 马上上报 额外信息的上报
    override fun report(state: ReportState) {
        // Passes time 0, so report(START) and report(UPDATE) reset startTime to 0.
        reportState(state, 0)
    }

    override fun reportState(state: ReportState, time: Long) {
        when (state) {
            ReportState.START -> startTimer(time)
            ReportState.UPDATE -> setStartTime(time)
            ReportState.CANCEL -> stopTimer()
            ReportState.IMMEDIATE -> reportImmediately()
            ReportState.RESET -> resetTimer()
            ReportState.DESTROY -> destroy()
            else -> {
            }
        }
    }

    private fun destroy() {
        timer.cancel()
        ReportUtils.destroy()
    }

    private fun fetchVodData() {
        // Kotlin's toString on a null id or type yields "null", so the request still goes out if
        // setTarget was not called.
        provider!!.getVodData(listOf(objectId.toString()), listOf(objectType.toString()), tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view?.bindToLifecycle())
                .subscribe(object : SingleObserver<CourseVodDataResultVO> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(vo: CourseVodDataResultVO) {
                        try {
                            applyVodData(vo)
                        } catch (e: JsonSyntaxException) {
                            // Gson's JsonSyntaxException from a malformed stored record falls back
                            // to position 0, as a failed request does.
                            updateListener?.onUpdate(0)
                            e.printStackTrace()
                        }

                    }

                    override fun onError(e: Throwable) {
                        updateListener?.onUpdate(0)
                    }
                })
    }


    private fun reportImmediately() {
        reportRecord()
    }

    private fun resetTimer() {
        timer.reset()
    }

    //上报记录
    private fun reportRecord() {
        // Config fields are rewritten on every report, so a later setTarget applies to the next
        // record.
        config?.et = eventType
        config?.tag = tag
        config?.url = view?.url
        config?.oid = objectId
        config?.ot = objectType

        // A report can run before the fetch finishes, so an empty record is created here in that
        // case.
        if (recordExt == null) recordExt = Ext1VO()
        view?.fillRecordData(recordExt!!)

        // 如果广播上报的时间他比上次小了 就从上次接着开始上报
        if (0L > recordExt!!.lastTime!! - startTime) {
            startTime = recordExt!!.lastTime!!
        }
        // 把广播的时间设置成我们该次上报视频结束的时间
        if (recordExt!!.lastTime!! > maxTime) {
            maxTime = recordExt!!.lastTime!!
        }
        // Example: startTime 30, lastTime 45, maxTime 40. The record gets startTime 30 and maxTime
        // 45, and the next segment starts at 45.
        recordExt!!.startTime = startTime
        // 把广播的时间设置成下次上报视频开始的时间
        startTime = recordExt!!.lastTime!!

        recordExt!!.maxTime = maxTime
        recordExt!!.interval = interval

        // Set to true on every report, whichever event triggered it.
        recordExt!!.finished = true
        // The view object itself is cast to Context for the report call.
        ReportUtils.reportRecord(view as Context, config, recordExt)
    }

    private fun setStartTime(time: Long) {
        startTime = time
    }

    private fun stopTimer() {
        timer.cancel()
    }

    private fun startTimer(time: Long) {
        startTime = time
        timer.start()
    }

    private fun applyVodData(vo: CourseVodDataResultVO) {
        val map = vo.value
        // Without a target or any stored data, progress starts fresh at position 0.
        if (TextUtils.isEmpty(objectId) || TextUtils.isEmpty(objectType)
                || map == null || map.isEmpty()) {
            this.recordExt = CourseRecordDataConfigVO.Ext1VO()
            updateListener!!.onUpdate(0)
            return
        }

        // Records are keyed by id and type joined with a colon. For example, id "12" and type "3"
        // give the key "12:3".
        val jsonResultStr = map[objectId + ":" + objectType]
        this.recordExt = if (!TextUtils.isEmpty(jsonResultStr)) Gson().fromJson(jsonResultStr, Ext1VO::class.java) else Ext1VO()
        // The resume position also becomes the first segment's start, so reporting continues where
        // the saved record ended.
        startTime = if (recordExt != null) recordExt!!.lastTime!! else 0
        updateListener?.onUpdate(startTime)
    }

}
