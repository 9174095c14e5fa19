/*
 * Abstract base for an operator between an upstream and a plain Subscriber downstream. It keeps
 * the upstream and, if that upstream is a QueueSubscription, its queue, then presents itself
 * downstream as both the subscription and a fuseable queue. Terminal signals are guarded by done
 * so that only the first one is delivered. cancel and request go straight upstream. Subclasses
 * must supply onNext, poll and requestFusion, and can forward fusion requests with
 * transitiveBoundaryFusion.
 */
package app.rx.subscriber;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BasicSubscriber implements FlowableSubscriber, QueueSubscription {
    protected final Subscriber downstream;
    protected Subscription upstream;
    protected QueueSubscription queue;
    protected boolean done;
    /**
     * Mode last granted by the upstream queue; it stays 0 until transitiveBoundaryFusion gets a
     * nonzero answer.
     */
    protected int sourceMode;

    public BasicSubscriber(Subscriber downstream) {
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
    public final void onSubscribe(Subscription newSubscription) {
        // A second subscription is refused by validate while upstream is already set, so upstream
        // and queue are assigned only once.
        if (SubscriptionHelper.validate(upstream, newSubscription)) {
            upstream = newSubscription;
            if (newSubscription instanceof QueueSubscription) {
                queue = (QueueSubscription) newSubscription;
            }

            // When shouldSubscribe returns false, the downstream never sees this subscription and
            // onStart does not run.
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
    public void onError(Throwable throwable) {
        // Once done is set, later errors bypass the downstream and go to RxJavaPlugins; a late
        // onComplete is simply ignored.
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        downstream.onError(throwable);
    }

    // cancels the upstream and signals the error
    protected final void fail(Throwable throwable) {
        // Fatal throwables are rethrown instead of being cancelled and routed through onError.
        Exceptions.throwIfFatal(throwable);
        upstream.cancel();
        onError(throwable);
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
        // Items only flow out of this queue, so any offer call throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    // lets the upstream queue pick a mode unless bit 4 of the requested mode is set; 0 when none applies
    protected final int transitiveBoundaryFusion(int requestedMode) {
        QueueFuseable qs = queue;

        // Example: requestedMode 2 has 2 & 4 == 0, so the upstream queue decides; an answer of 2
        // sets sourceMode to 2 and is returned. requestedMode 6 has 6 & 4 == 4 and returns 0 at
        // once. An answer of 0 keeps the previous sourceMode.
        if (qs != null && (requestedMode & 4) == 0) {
            int m = qs.requestFusion(requestedMode);
            if (m != 0) {
                sourceMode = m;
            }

            return m;
        }

        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Valid only when the upstream was a QueueSubscription; otherwise queue is null and this
        // throws NullPointerException.
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
