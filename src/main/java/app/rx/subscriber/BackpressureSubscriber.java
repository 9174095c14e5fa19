/*
 * Wraps a downstream Subscriber so that onSubscribe is accepted only once. The upstream
 * subscription may arrive after the downstream has already requested. Signals pass through
 * HalfSerializer, so a terminal event from another thread never overlaps an onNext. Requests made
 * before the upstream exists are held in requested and handed over by deferredSetOnce.
 * Non-positive requests and a repeated onSubscribe are turned into errors.
 */
package app.rx.subscriber;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The inherited counter and errors are passed into every HalfSerializer call and serve no other
 * purpose.
 */
public class BackpressureSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    final Subscriber downstream;
    final AtomicThrowable errors;
    final AtomicLong requested;
    final AtomicReference<Subscription> subscription;
    /**
     * Flips to true on the first onSubscribe; every later call takes the rejection branch.
     */
    final AtomicBoolean once;

    volatile boolean done;

    public BackpressureSubscriber(Subscriber downstream) {
        this.downstream = downstream;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (once.compareAndSet(false, true)) {
            // The downstream is told first so that any request it makes inside its own onSubscribe
            // is added to requested; deferredSetOnce then stores s and requests that accumulated
            // amount from it.
            downstream.onSubscribe(this);

            SubscriptionHelper.deferredSetOnce(subscription, requested, s);
        } else {
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(Object t) {
        HalfSerializer.onNext(downstream, t, this, this.errors);
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        HalfSerializer.onError(downstream, t, this, errors);
    }

    @Override
    public void onComplete() {
        done = true;
        HalfSerializer.onComplete(downstream, this, errors);
    }

    @Override
    public void request(long n) {
        // A zero or negative amount, for example request(0), is not forwarded: it cancels the
        // upstream and ends the stream with IllegalArgumentException.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
        } else {
            SubscriptionHelper.deferredRequest(subscription, requested, n);
        }
    }

    @Override
    public void cancel() {
        // Once onError or onComplete has set done, cancel leaves the subscription untouched.
        if (!done) {
            SubscriptionHelper.cancel(subscription);
        }
    }
}
