/*
 * Loads a lesson replay in two chained requests and passes the video URL to the view. loadResource
 * fetches the resource record, puts its token into a header on the SSBUSINESS API, and then calls
 * loadVodInfo with the record's room id. That second request yields the replay URL. Both requests
 * run on io threads, deliver on the main thread, and are bound to the view's lifecycle.
 */
package com.alrolia.course.presenter;

import android.text.TextUtils;

import com.alrolia.course.bean.CourseSSVodInfoVO;
import com.alrolia.course.bean.CourseSSVodResourceVO;
import com.alrolia.course.interfaces.ICourseSSVodContract;
import com.alrolia.course.provider.CourseSSVodProviderImpl;
import com.alrolia.network.API;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.AJZAPIException;

public class CourseSSVodPresenterImpl
        implements ICourseSSVodContract.Presenter {

    private ICourseSSVodContract.Provider provider;
    private ICourseSSVodContract.View view;

    public CourseSSVodPresenterImpl(ICourseSSVodContract.View view) {
        this.view = view;
        this.provider = new CourseSSVodProviderImpl();
    }

    @Override
    public void loadResource(String courseId, String lessionId) {
        // The result is delivered on the main thread because the view is updated from it. The work
        // itself runs on an io thread.
        provider.loadVodResource(courseId, lessionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<CourseSSVodResourceVO>() {

                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onSuccess(CourseSSVodResourceVO vo) {
                                   handleResource(vo);
                               }

                               public void handleResource(CourseSSVodResourceVO vo) {
                                   // The token is stored before loadVodInfo runs, so the header is
                                   // in place when the info request is made on SSBUSINESS.
                                   API.SSBUSINESS.setHeader("token", vo.getToken());
                                   loadVodInfo(vo.getRoomid());
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Only AJZAPIException errors reach the view, with the
                                   // exception's code and message.
                                   if (e instanceof AJZAPIException) {
                                       view.showError(((AJZAPIException) e).getCode(), e.getMessage());
                                   }
                               }
                           }

                );
    }

    /**
     * 加载视频信息
     */
    public void loadVodInfo(String roomId) {
        provider.loadVodInfo(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<CourseSSVodInfoVO>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CourseSSVodInfoVO vo) {
                        handleVodInfo(vo);
                    }

                    public void handleVodInfo(CourseSSVodInfoVO vo) {
                        // A URL is played only if all four checks pass: a result exists, errorCode
                        // is 0, a body exists, and the replay URL is not empty. For example,
                        // errorCode 0 with a null body goes to the else branch.
                        if (vo != null
                                && vo.getErrorCode() == 0
                                && vo.getBody() != null
                                && !TextUtils.isEmpty(vo.getBody().getReplayUrl())) {
                            view.playVideo(vo.getBody().getReplayUrl());
                        } else {
                            // One error call covers every failed check above, with code 1 and no
                            // message text.
                            view.showError(1, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof AJZAPIException) {
                            view.showError(((AJZAPIException) e).getCode(), e.getMessage());
                        }
                    }
                });
    }


}
