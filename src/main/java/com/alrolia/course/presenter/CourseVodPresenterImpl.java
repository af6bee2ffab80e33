/*
 * Prepares on-demand playback for a lesson in two chained steps. setLessonId stores the lesson and
 * creates the room; on success the room id drives a zipped request for the lesson's video info and
 * the live info, and the view gets the supporter type with the video info. refreshStsToken
 * separately reloads video info for the stored room and turns its token JSON into the player's
 * credential object. Errors from API calls keep their code; others use 600.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.CourseLessonVodInfoVO;
import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseVodInfoVO;
import com.alrolia.course.bean.CourseVodStsVO;
import com.alrolia.course.interfaces.ICourseLiveContract;
import com.alrolia.course.interfaces.ICourseVodContract;
import com.alrolia.course.provider.CourseLiveProviderImpl;
import com.alrolia.course.provider.CourseVodProviderImpl;
import com.alrolia.network.APICodeException;
import com.alrolia.report.Report;
import com.alrolia.vodplayer.bean.VodPlayerVidStsVO;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * 点播Presenter实现
 */
public class CourseVodPresenterImpl implements ICourseVodContract.Presenter {

    private ICourseVodContract.View mView;
    private ICourseVodContract.Provider provider;
    /**
     * Used for room creation and live info, which the playback flow shares with the live screen.
     */
    private ICourseLiveContract.Provider liveProvider;
    /**
     * Stored by setLessonId and read again when the room id arrives.
     */
    private long lessonId;
    /**
     * Set once createRoom succeeds; 0 before that, so getRoomId and refreshStsToken called earlier
     * use 0.
     */
    private long roomId;

    public CourseVodPresenterImpl(ICourseVodContract.View view) {
        this.mView = view;
        provider = new CourseVodProviderImpl();
        liveProvider = new CourseLiveProviderImpl();
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    /**
     * 加载RoomId
     *
     * @param lessonId lessonId
     */
    private void loadRoomId(long lessonId) {
        // First step of the chain, started only from setLessonId.
        liveProvider.createRoom(String.valueOf(lessonId), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Long roomId) {
                        // Stored before loadVodInfo so that getRoomId and refreshStsToken use the
                        // same room.
                        CourseVodPresenterImpl.this.roomId = roomId;
                        loadVodInfo(CourseVodPresenterImpl.this.roomId, CourseVodPresenterImpl.this.lessonId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            // Non-API errors are reported with code 600 here and in the other
                            // requests of this class.
                            mView.showError(600, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置课程ID
     *
     * @param lessonId lessonId
     */
    @Override
    public void setLessonId(long lessonId) {
        // Assigning the lesson immediately starts room creation; calling it again starts a new
        // chain for the new lesson.
        this.lessonId = lessonId;
        loadRoomId(this.lessonId);
    }

    /**
     * 刷新点播Token
     *
     * @param videoId videoId
     */
    @Override
    public void refreshStsToken(long videoId) {
        // Passes videoId where loadVodInfo passes lessonId, with the room id stored by loadRoomId.
        provider.getLessonVodInfo(roomId, videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<CourseLessonVodInfoVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(CourseLessonVodInfoVO vodStsVO) {
                        try {
                            // The video token field is itself a JSON string, parsed into the
                            // credential fields that are copied into the player object one by one.
                            String response = vodStsVO.getVideoToken();
                            CourseVodStsVO stsResult = new Gson().fromJson(response, CourseVodStsVO.class);
                            VodPlayerVidStsVO stsData = new VodPlayerVidStsVO();
                            stsData.setAcId(stsResult.getAccessKeyId());
                            stsData.setAkSceret(stsResult.getAccessKeySecret());
                            stsData.setSecurityToken(stsResult.getSecurityToken());
                            stsData.setVideoId(stsResult.getVideoId());
                            mView.setStsInfo(stsData);
                        } catch (Exception e) {
                            // Any failure while parsing or copying is reported instead of shown,
                            // passing the caught exception's cause, which may be null, and the
                            // view is not updated.
                            Report.INSTANCE.reportThrowable(new Throwable("Refresh AliYun STS Token Error", e.getCause()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(600, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 加载点播信息
     *
     * @param roomId roomId
     */
    private void loadVodInfo(long roomId, long lessonId) {
        // Video info and live info for the room are loaded together; the zip emits only when both
        // succeed.
        Single.zip(provider.getLessonVodInfo(roomId, lessonId),
                liveProvider.getLiveInfo(roomId),
                new BiFunction<CourseLessonVodInfoVO, CourseLiveInfoVO, CourseVodInfoVO>() {
                    @Override
                    public CourseVodInfoVO apply(CourseLessonVodInfoVO courseLessonVodInfoVO, CourseLiveInfoVO courseLiveInfoVO) {
                        return new CourseVodInfoVO(courseLessonVodInfoVO, courseLiveInfoVO);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<CourseVodInfoVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(CourseVodInfoVO vodInfoVO) {
                        // Only the supporter type is taken from the live info and passed with the
                        // video info.
                        mView.showVodInfo(vodInfoVO.getLiveInfoVO().getSupporterType(), vodInfoVO.getLessonVodInfoVO());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(600, throwable.getMessage());
                        }
                    }
                });
    }
}
