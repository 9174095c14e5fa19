package rxutils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes each accepted value on to this observer (a subject, mostly) as its next value.
 */
fun <T : Any> Observer<T>.toConsumer(): Consumer<T> = Consumer(::onNext)
