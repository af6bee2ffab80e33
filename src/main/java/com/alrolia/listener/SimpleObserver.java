/*
 * Splits both Single and Observable events into hooks in a fixed order: onBegin then onLoadStart
 * on subscribe, onResult for each value, and on any terminal event (success, completion or error)
 * its own hook first, then onLoadFinish exactly once. Only onResult must be implemented.
 */
package com.alrolia.listener;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A request's observer by its stages: it starts, gives a result or fails, and finishes either way.
 * As an Observer of a stream it begins, gives each result, and completes.
 */
public abstract class SimpleObserver<T> implements SingleObserver<T>, Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onBegin();
        onLoadStart();
    }

    @Override
    public void onSuccess(T t) {
        onResult(t);
        onLoadFinish();
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onComplete() {
        onCompleted();
        onLoadFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onLoadFinish();
    }

    public void onBegin() {
    }

    public void onLoadStart() {
    }

    public abstract void onResult(T t);

    public void onCompleted() {
    }

    /**
     * Ignores the error by default; onLoadFinish runs after it either way.
     */
    public void onFailure(Throwable e) {
    }

    public void onLoadFinish() {
    }
}
