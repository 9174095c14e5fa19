/*
 * Subscribes to the companion Publisher of a retry-when chain and turns its signals into actions
 * on a WhenSourceSubscriber. SubscriptionHelper's deferred methods hold demand in requested until
 * the companion's Subscription is stored in upstream. Its own AtomicInteger value guards against
 * re-entrant resubscription.
 */
package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each signal starts a fresh subscription of subscriber to source.
 */
final class WhenReceiver extends AtomicInteger implements FlowableSubscriber, Subscription {
    WhenSourceSubscriber subscriber;
    final Publisher source;
    final AtomicReference upstream = new AtomicReference();
    final AtomicLong requested = new AtomicLong();

    WhenReceiver(Publisher source) {
        this.source = source;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override
    public final void onNext(Object value) {
        // Work-in-progress loop: a signal that arrives during a synchronous subscribe only raises
        // the counter, and the loop subscribes once per counted signal; after cancel, no further
        // subscription starts.
        if (getAndIncrement() == 0) {
            do {
                if (this.upstream.get() == SubscriptionHelper.CANCELLED) {
                    return;
                } else {
                    this.source.subscribe(this.subscriber);
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // subscriber must be set before any signal arrives; terminal signals cancel it and end its
        // downstream.
        this.subscriber.cancel();
        this.subscriber.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        this.subscriber.cancel();
        this.subscriber.downstream.onComplete();
    }

    @Override
    public final void request(long n) {
        // Requests made before onSubscribe build up in requested and are forwarded once the
        // companion's Subscription is set.
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
    }
}
