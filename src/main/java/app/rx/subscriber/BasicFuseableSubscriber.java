/*
 * Abstract base for a fuseable operator whose downstream is a ConditionalSubscriber. It records
 * the upstream and, when that upstream is a QueueSubscription, also its queue, then hands itself
 * downstream as the subscription. A done flag lets only the first terminal signal reach the
 * downstream, while cancel and request pass straight to the upstream. Subclasses supply onNext,
 * tryOnNext, poll and requestFusion, and can use transitiveBoundaryFusion and sourceMode to fuse
 * with the upstream queue.
 */
package app.rx.subscriber;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber implements ConditionalSubscriber, QueueSubscription {
    protected final ConditionalSubscriber downstream;
    protected Subscription upstream;
    protected QueueSubscription queue;
    protected boolean done;
    /**
     * Fusion mode granted by the upstream queue; it stays 0 unless transitiveBoundaryFusion
     * obtains a nonzero mode.
     */
    protected int sourceMode;

    public BasicFuseableSubscriber(ConditionalSubscriber downstream) {
        this.downstream = downstream;
    }

    // called after the downstream received this subscription
    // by default, it does nothing
    protected void onStart() {

    }

    // decides whether the downstream receives this subscription
    // by default, it does
    protected boolean shouldSubscribe() {
        return true;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate accepts s only while upstream is still null, so the fields below are written at
        // most once.
        if (SubscriptionHelper.validate(upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription) s;
            }

            // onStart runs only after downstream.onSubscribe has returned, and not at all when
            // shouldSubscribe is false.
            if (shouldSubscribe()) {
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) return;
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal signal is not passed downstream; a late error goes to the global
        // RxJavaPlugins handler instead.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    // cancels the upstream and signals the error
    protected final void fail(Throwable t) {
        // Fatal errors are rethrown here before the upstream is cancelled or the error is
        // forwarded.
        Exceptions.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public final boolean offer(Object value) {
        // offer always throws, so the downstream can only take items out of this queue.
        throw new UnsupportedOperationException("Should not be called!");
    }

    // lets the upstream queue pick a mode unless bit 4 of the requested mode is set; 0 when none applies
    protected final int transitiveBoundaryFusion(int mode) {
        QueueFuseable qs = this.queue;
        // Example: mode 3 gives 3 & 4 == 0, so the upstream queue is asked; if it grants 1,
        // sourceMode becomes 1 and 1 is returned. Mode 7 gives 7 & 4 == 4, so 0 is returned
        // without asking. A refusal of 0 leaves sourceMode unchanged.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Needs queue to be set, that is an upstream QueueSubscription; without one, isEmpty and
        // clear throw NullPointerException.
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
