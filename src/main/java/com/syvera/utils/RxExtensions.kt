/*
 * Guards RxJava emitter calls with an isDisposed check, so signals aimed at a disposed downstream
 * are skipped. The error variants call tryOnError and catch UndeliverableException, printing its
 * stack trace instead of letting it propagate.
 */
package com.syvera.utils

import io.reactivex.CompletableEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException

fun CompletableEmitter.checkedOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Only UndeliverableException is caught here, so any other exception thrown during delivery still
 * escapes to the caller.
 */
fun CompletableEmitter.checkedOnError(error: Throwable) {
    if (!isDisposed) {
        try {
            tryOnError(error)
        } catch (e: UndeliverableException) {
            e.printStackTrace()
        }
    }
}

fun <T : Any> SingleEmitter<T>.checkedOnSuccess(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

fun <T : Any> SingleEmitter<T>.checkedOnError(error: Throwable) {
    if (!isDisposed) {
        try {
            tryOnError(error)
        } catch (e: UndeliverableException) {
            e.printStackTrace()
        }
    }
}

/**
 * T : Any keeps null out of onNext, which RxJava does not accept as an emission.
 */
fun <T : Any> ObservableEmitter<T>.checkedOnNext(value: T) {
    if (!isDisposed) {
        onNext(value)
    }
}

fun <T : Any> ObservableEmitter<T>.checkedOnError(error: Throwable) {
    if (!isDisposed) {
        try {
            tryOnError(error)
        } catch (e: UndeliverableException) {
            e.printStackTrace()
        }
    }
}

fun <T : Any> ObservableEmitter<T>.checkedOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}
