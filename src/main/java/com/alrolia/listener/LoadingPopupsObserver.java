/*
 * Ties a non-cancellable ProgressDialog to an Observable: subscribing shows it, each item
 * dismisses it and goes to onSuccess, and an error dismisses it and goes to onFailure.
 */
package com.alrolia.listener;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog over the activity while a request runs, then hands on its result or its
 * failure.
 */
public abstract class LoadingPopupsObserver<T> implements Observer<T> {

    private final ProgressDialog dialog;

    public LoadingPopupsObserver(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog.show();
    }

    @Override
    public void onNext(T t) {
        // The first item already dismisses the dialog, so later items of a longer stream arrive
        // with none shown.
        dialog.dismiss();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        // Covers a stream that completes with no item; no hook runs then.
        dialog.dismiss();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable throwable);
}
