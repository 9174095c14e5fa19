/*
 * Base for the subscriber attached to the source in a retry-when chain. As a SubscriptionArbiter,
 * it keeps downstream's demand across successive source subscriptions and counts delivered items
 * in produced. A subclass calls again after the source ends. again records the delivered count,
 * detaches the old subscription, and asks the companion for one more item while passing it the
 * signal.
 */
package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

abstract class WhenSourceSubscriber extends SubscriptionArbiter implements FlowableSubscriber {
    private long produced;
    protected final FlowableProcessor processor;
    protected final Subscriber downstream;
    protected final Subscription receiver;

    WhenSourceSubscriber(Subscriber downstream, FlowableProcessor processor, Subscription receiver) {
        super(false);
        this.downstream = downstream;
        this.processor = processor;
        this.receiver = receiver;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        setSubscription(subscription);
    }

    @Override
    public final void onNext(Object value) {
        this.produced++;
        this.downstream.onNext(value);
    }

    /**
     * again first swaps in EmptySubscription, so the arbiter holds no finished source subscription
     * while it waits for the companion.
     */
    protected final void again(Object signal) {
        // The count is handed to produced() once and reset before the next signal is requested.
        setSubscription(EmptySubscription.INSTANCE);
        long produced = this.produced;
        if (produced != 0) {
            this.produced = 0L;
            produced(produced);
        }
        // receiver.request comes before processor.onNext, so a companion that reacts at once
        // already has demand for its item.
        this.receiver.request(1L);
        this.processor.onNext(signal);
    }

    @Override
    public final void cancel() {
        // Cancels the current source subscription through the arbiter, and then the companion as
        // well.
        super.cancel();
        this.receiver.cancel();
    }
}
