/*
 * Wraps RxJava emitter calls so that a disposed emitter receives nothing and an
 * UndeliverableException from the call is logged instead of thrown. It also adds small
 * CompositeDisposable and Disposable helpers. Every emitting function checks isDisposed before
 * making its call inside a try. The JvmName keeps the Java-facing class name RxExtensionsKt.
 */
@file:JvmName("RxExtensionsKt")

package app.util

import app.log.Log2
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Emits only while not disposed, and an UndeliverableException is logged under the receiver's class
 * name instead of rethrown.
 */
fun CompletableEmitter.completeSafely() {
    if (!isDisposed) {
        try {
            onComplete()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

/**
 * Completes an ObservableEmitter with the same disposed check and logging as completeSafely.
 */
fun ObservableEmitter<*>.completeSingleSafely() {
    if (!isDisposed) {
        try {
            onComplete()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

/**
 * Only UndeliverableException is caught; any other Throwable raised by onError reaches the caller.
 */
fun CompletableEmitter.errorSafely(error: Throwable) {
    if (!isDisposed) {
        try {
            onError(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun ObservableEmitter<*>.errorSingleSafely(error: Throwable) {
    if (!isDisposed) {
        try {
            onError(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun SingleEmitter<*>.errorMaybeSafely(error: Throwable) {
    if (!isDisposed) {
        try {
            onError(error)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun <T : Any> ObservableEmitter<T>.successSafely(value: T) {
    if (!isDisposed) {
        try {
            onNext(value)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

/**
 * onNext and onComplete share one try, so if onNext throws UndeliverableException, onComplete is
 * not called.
 */
fun ObservableEmitter<Any>.successAndCompleteSafely(value: Any) {
    if (!isDisposed) {
        try {
            onNext(value)
            onComplete()
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

/**
 * Passes a non-null value to onSuccess of a SingleEmitter, under the same disposed check.
 */
fun <T : Any> SingleEmitter<T>.successMaybeSafely(value: T) {
    if (!isDisposed) {
        try {
            onSuccess(value)
        } catch (e: UndeliverableException) {
            val tag = javaClass.simpleName
            Log2.errorWithException(tag, e)
        }
    }
}

fun CompositeDisposable.addDisposable(disposable: Disposable) {
    this.add(disposable)
}

/**
 * Lets callers write disposables += d, which delegates to addDisposable.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) = addDisposable(disposable)

/**
 * Accepts null and disposes only when not yet disposed, so repeated calls have no extra effect.
 */
fun Disposable?.disposeSafely() {
    this?.let {
        if (!it.isDisposed) {
            it.dispose()
        }
    }
}
