package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each signal starts a fresh subscription of d to source a.
 */
final class E_2 extends AtomicInteger implements FlowableSubscriber, Subscription {
    F_2 d;
    final Publisher a;
    final AtomicReference b = new AtomicReference();
    final AtomicLong c = new AtomicLong();

    E_2(Publisher source) {
        this.a = source;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this.b, this.c, subscription);
    }

    @Override
    public final void onNext(Object value) {
        // Signals that arrive during a resubscription only raise the counter, so the loop repeats
        // once per signal instead of recursing.
        if (getAndIncrement() == 0) {
            do {
                // Resubscribing stops once this receiver is cancelled.
                if (this.b.get() == SubscriptionHelper.CANCELLED) {
                    return;
                } else {
                    this.a.subscribe(this.d);
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // d must be set before any signal arrives; terminal signals cancel it and end its
        // downstream.
        this.d.cancel();
        this.d.i.onError(t);
    }

    @Override
    public final void onComplete() {
        this.d.cancel();
        this.d.i.onComplete();
    }

    @Override
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this.b, this.c, n);
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.b);
    }
}
