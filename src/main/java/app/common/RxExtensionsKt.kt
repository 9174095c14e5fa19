/*
 * Reactive helpers for retries with growing delays and for fire-and-forget subscriptions that log
 * errors.
 */
@file:JvmName("RxExtensionsKt")

package app.common

import android.view.animation.AccelerateInterpolator
import app.functional.impl.EmptyListener
import app.log.Log2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * With retries 4 and maxDelay 30, the fractions 0.25, 0.5, 0.75, 1 square to 0.0625, 0.25, 0.5625,
 * 1, giving delays 1, 7, 16, 30.
 */
private fun buildRetryDelays(retries: Int, maxDelay: Int, unit: TimeUnit): Flowable<Int> {

	// Maps 1..retries onto (0, 1], so the last delay reaches maxDelay.
	fun calculateDelay(index: Int): Float = index.toFloat() / retries

	val delayStrategy = AccelerateInterpolator()
	val delays = (1..retries)
		.map(::calculateDelay)
		.map(delayStrategy::getInterpolation)
		.map { it * maxDelay }
		.map(Float::toLong)

	// flatMapSingle starts every delayed single at once, so each value is an offset from
	// subscription, not a gap after the previous one.
	return Flowable.fromIterable(delays)
		.flatMapSingle { Single.just(it.toInt()).delay(it, unit) }
}

fun <T> Observer<T>.toConsumer(): Consumer<T> = Consumer(::onNext)

/**
 * By default, up to 100 retries spread over 30 minutes.
 */
fun Completable.retryWithDelay(retries: Int = 100, maxDelay: Int = 30, timeUnit: TimeUnit = TimeUnit.MINUTES): Completable =
	retryWhen { buildRetryDelays(retries, maxDelay, timeUnit) }

/**
 * An error with a null message is logged as an empty string.
 */
fun Completable.subscribeWithLog(errorTag: String): Disposable = subscribe({
	EmptyListener.INSTANCE.release()

}, { Log2.error(errorTag, it.message ?: "") })

/** The same for an RxJava 3 Completable. */
fun io.reactivex.rxjava3.core.Completable.subscribeWithLog(errorTag: String): io.reactivex.rxjava3.disposables.Disposable = subscribe({
	EmptyListener.INSTANCE.release()

}, { Log2.error(errorTag, it.message ?: "") })
