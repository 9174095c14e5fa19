/*
 * Collects a presenter's subscriptions in one container so that onStop disposes of them all at
 * once.
 */
package com.sellalin.zuzik.redux.core.model

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ReduxPresenter<V : Redux.View> : Redux.Presenter<V> {

    private val compositeDisposable = CompositeDisposable()

    protected fun intent(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The same registration, written at the end of a subscribe chain.
     */
    @JvmName("intentDisposable")
    protected fun Disposable.intent() = intent(this)

    /**
     * Unlike dispose, clear leaves the container usable, so a later onStart can register new
     * subscriptions.
     */
    final override fun onStop() {
        compositeDisposable.clear()
    }

}
