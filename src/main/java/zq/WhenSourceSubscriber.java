package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

abstract class F_2 extends SubscriptionArbiter implements FlowableSubscriber {
    private long A;
    protected final FlowableProcessor y;
    protected final Subscriber i;
    protected final Subscription z;

    F_2(Subscriber downstream, FlowableProcessor processor, Subscription receiver) {
        super(false);
        this.i = downstream;
        this.y = processor;
        this.z = receiver;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        setSubscription(subscription);
    }

    @Override
    public final void onNext(Object value) {
        // Counts values since the last resubscription.
        this.A++;
        this.i.onNext(value);
    }

    protected final void j(Object signal) {
        // The count is handed to produced() once and reset before the next signal is requested.
        setSubscription(EmptySubscription.INSTANCE);
        long produced = this.A;
        if (produced != 0) {
            this.A = 0L;
            produced(produced);
        }
        // Asks for exactly one more signal, then pushes this one to the processor.
        this.z.request(1L);
        this.y.onNext(signal);
    }

    @Override
    public final void cancel() {
        // Cancelling also cancels the receiver, so no further resubscriptions start.
        super.cancel();
        this.z.cancel();
    }
}
