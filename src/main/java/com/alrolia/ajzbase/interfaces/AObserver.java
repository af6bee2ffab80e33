/*
 * Adapts RxJava's Observer so that subclasses handle items in onResult, which onNext calls for
 * each item.
 */
package com.alrolia.ajzbase.interfaces;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subclass overrides only what it handles: each item arrives in
 * {@link #onResult(Object)}; the rest do nothing unless overridden.
 */
public abstract class AObserver<T> implements Observer<T> {

    /**
     * The Disposable isn't kept, so a subclass that must cancel overrides this to store it.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        onResult(value);
    }

    public void onResult(T value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
