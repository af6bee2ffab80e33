package com.alrolia.commonbase.interfaces;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * A view whose lifecycle ends the requests made for it.
 */
public interface IRxLifecycleView {
    <T> LifecycleTransformer<T> bindToLifecycle();
}
