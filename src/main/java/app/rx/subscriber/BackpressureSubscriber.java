package app.rx.subscriber;

import app.rx3.FlowSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import serial.ErrorCollector;
import serial.SerialSignals;

import streams.Subscriber;
import streams.Subscription;

import subscriptions.Subscriptions;

/**
 * The inherited counter and errors are passed into every SerialSignals call and serve no other
 * purpose.
 */
public class BackpressureSubscriber extends AtomicInteger implements FlowSubscriber, Subscription {
    final Subscriber downstream;
    final ErrorCollector errors;
    final AtomicLong requested;
    final AtomicReference<Subscription> subscription;
    final AtomicBoolean once;

    volatile boolean done;

    public BackpressureSubscriber(Subscriber downstream) {
        this.downstream = downstream;
        this.errors = new ErrorCollector();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first subscription is accepted.
        if (once.compareAndSet(false, true)) {
            // The downstream receives this before the upstream is set. Requests made in between go
            // through the shared requested counter.
            downstream.onSubscribe(this);

            Subscriptions.deferredSetOnce(subscription, requested, s);
        } else {
            // A second subscription is cancelled, this one is cancelled too, and the violation is
            // reported downstream.
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(Object t) {
        SerialSignals.onNext(downstream, t, this, this.errors);
    }

    @Override
    public void onError(Throwable t) {
        // done is set before the signal, so a cancel after termination leaves the upstream alone.
        done = true;
        SerialSignals.onError(downstream, t, this, errors);
    }

    @Override
    public void onComplete() {
        done = true;
        SerialSignals.onComplete(downstream, this, errors);
    }

    @Override
    public void request(long n) {
        // A zero or negative amount cancels and signals an error instead of throwing.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
        } else {
            Subscriptions.deferredRequest(subscription, requested, n);
        }
    }

    @Override
    public void cancel() {
        if (!done) {
            Subscriptions.cancel(subscription);
        }
    }
}
