/*
 * Passes upstream items while downstream has demand, and otherwise fails the stream with a
 * MissingBackpressureException. The subscriber's AtomicLong value counts unmet demand. Upstream is
 * asked for an unlimited number of items, so any item beyond what downstream requested triggers
 * the error.
 */
package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableOnBackpressureError extends AbstractFlowableWithUpstream {
    public FlowableOnBackpressureError(Flowable source) {
        super(source);
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureErrorSubscriber(subscriber));
    }

    static final class BackpressureErrorSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
        final Subscriber downstream;
        Subscription upstream;
        boolean done;

        BackpressureErrorSubscriber(Subscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(Object value) {
            if (this.done) {
                return;
            }
            // With 1 requested, the first item passes and produced lowers demand to 0; a second
            // item before the next request cancels upstream and raises the error.
            if (get() != 0) {
                this.downstream.onNext(value);
                BackpressureHelper.produced(this, 1L);
            } else {
                this.upstream.cancel();
                // onError sets done, so any further onNext or onComplete from upstream is ignored.
                onError(MissingBackpressureException.createDefault());
            }
        }

        @Override
        public final void onError(Throwable t) {
            // Only the first terminal signal reaches downstream; later errors go to RxJavaPlugins.onError.
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public final void request(long n) {
            // Requests add to the demand count, which is capped at Long.MAX_VALUE; an n rejected
            // by SubscriptionHelper.validate changes nothing.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public final void cancel() {
            this.upstream.cancel();
        }
    }
}
