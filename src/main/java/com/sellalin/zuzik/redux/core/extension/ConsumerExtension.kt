/*
 * Adapts a Consumer into an Observer that forwards only onNext values. Subscription, completion
 * and errors are ignored, so the Disposable is never kept.
 */
package com.sellalin.zuzik.redux.core.extension

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun <T : Any> Consumer<T>.asObserver(): Observer<T> {
    return object : Observer<T> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: T) {
            accept(t)
        }

        override fun onError(e: Throwable) {

        }
    }
}
