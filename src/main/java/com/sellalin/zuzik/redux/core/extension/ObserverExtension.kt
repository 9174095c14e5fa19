/*
 * Wraps an Observer as a Consumer that forwards each value to onNext.
 */
package com.sellalin.zuzik.redux.core.extension

import io.reactivex.Observer
import io.reactivex.functions.Consumer

fun <T : Any> Observer<T>.asConsumer(): Consumer<T> {
    return Consumer { onNext(it) }
}
