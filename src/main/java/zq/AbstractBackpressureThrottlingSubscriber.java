/*
 * Base subscriber between an upstream Flowable and one downstream: upstream is asked for unbounded
 * values, and downstream gets at most one pending value per unit of its demand. The AtomicInteger
 * value is the work counter that drain() and cancel() share, requested holds outstanding demand,
 * and current holds the single pending value. onError and onComplete only record the terminal
 * state and call drain(), so downstream gets the error or completion from inside the drain loop.
 */
package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps only the latest upstream value in current; subclasses decide in onNext what happens to the
 * value it replaces, then call drain() to deliver as far as downstream demand allows.
 */
abstract class AbstractBackpressureThrottlingSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    final Subscriber downstream;
    Subscription upstream;
    volatile boolean done;
    Throwable error;
    volatile boolean cancelled;
    final AtomicLong requested = new AtomicLong();
    /**
     * Holds at most one value; drain empties it with getAndSet(null), so null means nothing is
     * pending.
     */
    final AtomicReference current = new AtomicReference();

    AbstractBackpressureThrottlingSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is never slowed; only requested limits what reaches downstream.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public abstract void onNext(Object value);

    @Override
    public void onError(Throwable t) {
        this.error = t;
        this.done = true;
        drain();
    }

    @Override
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // Clears current only if no drain is running; a running drain sees cancelled in
            // checkTerminated and clears it. The counter stays raised, so later drains return at
            // once.
            if (getAndIncrement() == 0) {
                this.current.lazySet(null);
            }
        }
    }

    void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        Subscriber downstream = this.downstream;
        int missed = 1;
        AtomicLong requested = this.requested;
        AtomicReference current = this.current;
        for (;;) {
            long emitted = 0L;
            while (emitted != requested.get()) {
                boolean done = this.done;
                Object value = current.getAndSet(null);
                boolean empty = value == null;
                // On plain completion a value taken here is still emitted, because completion
                // needs empty; on error it is dropped.
                if (checkTerminated(done, empty, downstream, current)) {
                    return;
                }
                if (empty) {
                    break;
                }
                downstream.onNext(value);
                emitted++;
            }
            // With demand used up, a terminal signal is still delivered once nothing is pending,
            // so it need not wait for another request.
            if (emitted == requested.get() && checkTerminated(this.done, current.get() == null, downstream, current)) {
                return;
            }
            if (emitted != 0L) {
                // Example: with 2 requested and one pending value, the loop emits it, finds
                // current empty, and requested drops to 1.
                BackpressureHelper.produced(requested, emitted);
            }
            // Signals that arrived during the pass raised the counter, so the loop runs again
            // until it falls to zero.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    boolean checkTerminated(boolean done, boolean empty, Subscriber downstream, AtomicReference current) {
        if (this.cancelled) {
            current.lazySet(null);
            return true;
        }
        if (done) {
            Throwable error = this.error;
            if (error != null) {
                current.lazySet(null);
                downstream.onError(error);
                return true;
            } else if (empty) {
                downstream.onComplete();
                return true;
            }
        }
        return false;
    }
}
