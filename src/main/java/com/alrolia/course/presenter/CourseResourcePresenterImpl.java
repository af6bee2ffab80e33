/*
 * Loads a lesson's resources and its push-exercise flag in parallel, zips them into one
 * CourseResourceExpandVO and hands it to the view on the main thread, showing the empty state if
 * either request fails.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.CourseResourceExpandVO;
import com.alrolia.course.bean.CourseResourceVO;
import com.alrolia.course.interfaces.ICourseLessonResourceContract;
import com.alrolia.course.provider.CourseResourceProviderImpl;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseResourcePresenterImpl implements ICourseLessonResourceContract.Presenter {

    private ICourseLessonResourceContract.View mView;
    private ICourseLessonResourceContract.Provider provider;

    public CourseResourcePresenterImpl(ICourseLessonResourceContract.View view) {
        this.mView = view;
        provider = new CourseResourceProviderImpl();
    }

    @Override
    public void loadResources(long courseId, long lessonId) {
        // The zip emits only when both requests succeed; the resource list and the push flag are
        // wrapped together so the view receives them in one call.
        Single.zip(provider.getResources(courseId, lessonId),
                provider.getPushExerciseFlag(lessonId),
                new BiFunction<List<CourseResourceVO>, Integer, CourseResourceExpandVO>() {
                    @Override
                    public CourseResourceExpandVO apply(List<CourseResourceVO> resources, Integer pushState) {
                        return new CourseResourceExpandVO(resources, pushState);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<CourseResourceExpandVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(CourseResourceExpandVO resourceExpandVO) {
                        mView.showResources(resourceExpandVO);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error from either request, of any kind, leads to the same empty
                        // state, with no error code passed on.
                        mView.showEmpty();
                    }
                });
    }

}
