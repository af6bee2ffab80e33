/*
 * Tracks with one volatile flag whether a composed request is in flight; the flag only reports and
 * blocks nothing by itself.
 */
package com.alrolia.ajzbase.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Lets one request run at a time: a chain composed with {@link #transformer()} marks the helper
 * running from its subscription until it ends or is disposed, and callers skip a new request while
 * {@link #isRunning()}.
 */
public class RequestMutexHelper {

    /**
     * Volatile because the chain may set it on a different thread from the one that reads
     * isRunning.
     */
    private volatile boolean running;

    public boolean isRunning() {
        return running;
    }

    public <T> ObservableTransformer<T, T> transformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        running = true;
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs on completion, error and disposal alike, so the flag
                        // clears in every case; with two overlapping chains it clears when the
                        // first one ends.
                        running = false;
                    }
                });
            }
        };
    }
}
