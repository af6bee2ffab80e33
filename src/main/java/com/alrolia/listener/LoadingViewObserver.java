/*
 * Drives a FrameOverlayLayout from a Single: the loading overlay on subscribe, no overlay before
 * onData on success, and an error overlay whose retry action calls onRetry. With a null layout
 * every overlay step is skipped; onData still runs on success, and an error reaches no hook.
 */
package com.alrolia.listener;

import com.alrolia.view.FrameOverlayLayout;
import com.alrolia.view.overlay.LoadingOverlay;
import com.alrolia.view.overlay.ThrowableOverlay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A request's observer that covers a layout while it loads: the loading overlay at the start, the
 * data once it arrives, or the error with a retry button.
 */
public abstract class LoadingViewObserver<T> implements SingleObserver<T> {

    private final FrameOverlayLayout layout;

    public LoadingViewObserver(FrameOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (layout != null) {
            layout.showOverlay(new LoadingOverlay());
        }
    }

    @Override
    public void onSuccess(T t) {
        if (layout != null) {
            layout.hideOverlay();
        }
        onData(t);
    }

    @Override
    public void onError(Throwable e) {
        if (layout != null) {
            layout.showOverlay(new ThrowableOverlay(e, () -> {
                onRetry();
                // ThrowableOverlay takes a Kotlin function, so the lambda has to return Unit.
                return kotlin.Unit.INSTANCE;
            }));
        }
    }

    protected abstract void onData(T data);

    /**
     * Does nothing by default; a subclass re-runs its request here, and subscribing again puts the
     * loading overlay back.
     */
    protected void onRetry() {
    }
}
