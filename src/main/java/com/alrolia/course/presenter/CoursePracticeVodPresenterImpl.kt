/*
 * Loads a practice lesson's playback data in two chained requests: createRoom turns the lesson id
 * into a live id, then getVodInfo fetches video and question data for that pair. Both requests run
 * on the io scheduler, deliver on the main thread and are bound to the view's lifecycle, and
 * either failure goes to view.showError. handleVodInfo then shows the first video, stores
 * exerciseId and pushes the timed questions to the view.
 */
package com.alrolia.course.presenter

import com.alrolia.course.bean.CourseLessonQuestionPushVO
import com.alrolia.course.bean.CourseLessonVodInfoVO
import com.alrolia.course.bean.CourseLessonVodVO
import com.alrolia.course.interfaces.ICoursePracticeVodContract
import com.alrolia.course.provider.CourseLiveProviderImpl
import com.alrolia.course.provider.CoursePracticeVodProviderImpl
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet

class CoursePracticeVodPresenterImpl(private var view: ICoursePracticeVodContract.View) : ICoursePracticeVodContract.Presenter {

    private var provider: ICoursePracticeVodContract.Provider = CoursePracticeVodProviderImpl()

    private val liveProvider = CourseLiveProviderImpl()

    /**
     * Both ids stay at -1 until set, so getExerciseId returns -1 until vod info has arrived.
     */
    private var lessonId = -1L

    private var exerciseId = -1L

    /**
     * Stores the id before the request, so the success callback reads the latest value.
     */
    override fun findData(lessonId: Long) {
        this.lessonId = lessonId
        fetchLiveId(lessonId)
    }

    override fun getExerciseId(): Long {
        return exerciseId
    }

    private fun fetchLiveId(lessonId: Long){
        liveProvider.createRoom(lessonId.toString(), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(object : SingleObserver<Long> {
                    override fun onSuccess(liveId: Long) {
                        // Uses the field rather than the parameter, so a later findData call
                        // changes the lesson paired with this liveId.
                        fetchVodInfo(this@CoursePracticeVodPresenterImpl.lessonId, liveId)
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        view.showError(e)
                    }
                })
    }

    private fun fetchVodInfo(lessonId: Long, liveId: Long) {
        provider.getVodInfo(liveId, lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(object : SingleObserver<CourseLessonVodInfoVO> {
                    override fun onSuccess(t: CourseLessonVodInfoVO) {
                        handleVodInfo(t)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        view.showError(e)
                    }

                })
    }

    private fun handleVodInfo(vo: CourseLessonVodInfoVO?) {
        vo?.let {
            var videos = it.videos
            // 视频播放用第一个
            showFirstVideo(videos)

            exerciseId = it.exerciseId
            var questions: List<CourseLessonQuestionPushVO> = it.questionPushList
            // The TreeSet orders questions by push time. Because equal times compare as 0, it
            // keeps only the first question at each time. For example, times 0, 5000, 5000, 2000
            // become 0, 2000, 5000, and removing 0 below leaves 2000, 5000.
            var sortedQuestions = TreeSet<CourseLessonQuestionPushVO>(Comparator { o1, o2 ->
                o1.relativePustAtOfMs.compareTo(o2.relativePustAtOfMs)
            })
            sortedQuestions.addAll(questions)
            // 排除时间为0的题
            var pushQuestions = ArrayList(sortedQuestions)
            var iterator = pushQuestions.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (0L == next.relativePustAtOfMs){
                    iterator.remove()
                }
            }
            // The view receives the list in ascending push time.
            view.showQuestionPush(pushQuestions)
        } ?: view.showError(Throwable("视频资源出错！"))
    }

    private fun showFirstVideo(list: List<CourseLessonVodVO>?) {
        // A null or empty list still calls showVideo, passing null.
        list?.takeIf { it.isNotEmpty() }?.let {
            // Only index 0 is used, and any further entries are ignored.
            view.showVideo(it[0].videoUrl)
        } ?: view.showVideo(null)
    }

}
