/*
 * Ties a ProgressDialog to one Completable: subscribing shows it, and completion or error
 * dismisses it before the matching hook runs.
 */
package com.alrolia.listener;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog over the activity while a request runs, then tells whether it succeeded.
 */
public abstract class LoadingDialogObserver<T> implements CompletableObserver {

    private final ProgressDialog dialog;

    public LoadingDialogObserver(Activity activity) {
        dialog = new ProgressDialog(activity);
        // Not cancellable, so the user can't close it before the Completable ends.
        dialog.setCancelable(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog.show();
    }

    @Override
    public void onComplete() {
        // Dismissed before the hook, so a hook that opens another dialog finds this one gone.
        dialog.dismiss();
        onRequestSucceeded();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        onRequestFailed(e);
    }

    protected abstract void onRequestFailed(Throwable throwable);

    protected abstract void onRequestSucceeded();
}
