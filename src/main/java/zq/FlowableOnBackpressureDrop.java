/*
 * Passes upstream items downstream only while downstream has unmet demand, and drops the rest
 * instead of queuing them. The subscriber extends AtomicLong and uses its value to count items
 * requested but not yet delivered. Upstream is asked for an unlimited number of items. The drop
 * callback is this operator itself, and its accept is empty, so dropped items are discarded
 * without notice.
 */
package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableOnBackpressureDrop extends AbstractFlowableWithUpstream implements Consumer {
    final Consumer onDrop;

    public FlowableOnBackpressureDrop(Flowable source) {
        super(source);
        this.onDrop = this;
    }

    @Override
    public final void accept(Object value) {
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureDropSubscriber(subscriber, this.onDrop));
    }

    static final class BackpressureDropSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
        final Subscriber downstream;
        final Consumer onDrop;
        Subscription upstream;
        boolean done;

        BackpressureDropSubscriber(Subscriber downstream, Consumer onDropped) {
            this.downstream = downstream;
            this.onDrop = onDropped;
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
            // With 2 requested, the first 2 items pass, produced lowers the count to 0, and a
            // third item that arrives before another request is dropped.
            if (get() != 0) {
                this.downstream.onNext(value);
                BackpressureHelper.produced(this, 1L);
            } else {
                try {
                    // If the drop callback throws, upstream is cancelled and the exception ends
                    // the stream; done, set in onError, makes later items be ignored.
                    this.onDrop.accept(value);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    cancel();
                    onError(t);
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            // After termination a further error is not sent downstream; it goes to RxJavaPlugins.onError
            // instead.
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
            // Valid requests add to the demand count, which BackpressureHelper.add caps at
            // Long.MAX_VALUE; nothing is emitted in reply, and demand is only used as items
            // arrive.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public final void cancel() {
            // Only upstream is cancelled; done is not set here.
            this.upstream.cancel();
        }
    }
}
