package com.alrolia.listener;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A request's observer by its stages: it starts, gives a result or fails, and finishes either way.
 */
public abstract class SimpleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onLoadStart();
    }

    @Override
    public void onSuccess(T t) {
        onResult(t);
        onLoadFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onLoadFinish();
    }

    public void onLoadStart() {
    }

    public abstract void onResult(T t);

    public void onFailure(Throwable e) {
    }

    public void onLoadFinish() {
    }
}
