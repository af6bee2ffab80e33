/*
 * Uploads report and log bodies through a provider, fire-and-forget. Each call subscribes on the
 * io scheduler and delivers the result on the main thread. Success, failure and the Disposable are
 * all ignored.
 */
package com.alrolia.report_dataprogram.presenter;

import com.alrolia.report_dataprogram.bean.ReportParamsBodyVO;
import com.alrolia.report_dataprogram.interfaces.IAPIDataContract;
import com.alrolia.report_dataprogram.provider.ReportDataProvider;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReportDataPresenter implements IAPIDataContract.Presenter {

    /**
     * Each presenter creates its own provider.
     */
    private IAPIDataContract.Provider provider = new ReportDataProvider();

    @Override
    public void submitReport(ReportParamsBodyVO dataParamsBodyVO) {
        provider.uploadReport(dataParamsBodyVO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void submitLog(ReportParamsBodyVO dataParamsBodyVO) {
        provider.uploadLog(dataParamsBodyVO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
