/*
 * Converts between RxJava Observables and coroutine Flows in both directions. toChannelFlow
 * subscribes an Observer inside a channelFlow and forwards items with blocking sends. Completion
 * or an error closes the channel, and the upstream is disposed when the collector stops.
 * toFlowable launches a GlobalScope coroutine that collects the flow into an Observable emitter,
 * and it attaches the launched job to the emitter as its cancellable.
 */
package interop.flow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Exposes the items of this source as a [Flow] backed by a channel.
 */
fun <T : Any> ObservableSource<T>.toChannelFlow(): Flow<T> =
  channelFlow {
    // Shared between onSubscribe and awaitClose, so whichever side acts second disposes the
    // upstream subscription.
    val disposableRef = AtomicReference<Disposable>()

    subscribe(
      object : Observer<T> {
        override fun onComplete() {
          close()
        }

        override fun onNext(value: T) {
          try {
            // Blocks the Rx thread until the channel has room, which carries the collector's
            // backpressure upstream.
            trySendBlocking(value)
          } catch (e: InterruptedException) {
            // The value is dropped when the blocked send is interrupted
          }
        }

        override fun onSubscribe(d: Disposable) {
          // The slot may already hold the disposed marker set by awaitClose, so a subscription
          // that arrives after collection ended is disposed at once.
          if (!disposableRef.compareAndSet(null, d)) {
            d.dispose()
          }
        }

        override fun onError(e: Throwable) {
          close(e)
        }
      },
    )

    // Swapping in the disposed marker, instead of clearing the slot, makes any later onSubscribe
    // fail its compareAndSet and dispose itself.
    awaitClose { disposableRef.getAndSet(Disposable.disposed())?.dispose() }
  }

fun <T : Any> Flow<T>.toFlowable(context: CoroutineContext = EmptyCoroutineContext): Observable<T> {
  return Observable.create { emitter ->
    val job = GlobalScope.launch(
      Dispatchers.Unconfined + context,
      CoroutineStart.ATOMIC,
    ) {
      try {
        this@toFlowable.collect(
          object : FlowCollector<T> {
            override suspend fun emit(value: T) {
              emitter.onNext(value)
            }
          },
        )
        // Reached only when collection finishes without throwing.
        emitter.onComplete()
      } catch (t: Throwable) {
        // Cancellation completes the stream
        if (t is CancellationException) {
          emitter.onComplete()
          return@launch
        }

        // An error the emitter no longer accepts goes to the undeliverable-error handler
        if (!emitter.tryOnError(t)) {
          handleUndeliverableError(t, coroutineContext)
        }
      }
    }
    emitter.setCancellable(JobCancellable(job))
  }
}
