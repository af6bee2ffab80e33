/*
 * Binds this Single to the given lifecycle and then moves delivery of its result or error to the
 * Android main thread before passing it to the observer.
 */
package com.alrolia.network

import com.trello.rxlifecycle3.LifecycleProvider

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T> Single<T>.subscribeOnMain(
        lifecycle: LifecycleProvider<*>,
        observer: SingleObserver<in T>
) {
    this
        .compose(lifecycle.bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}
