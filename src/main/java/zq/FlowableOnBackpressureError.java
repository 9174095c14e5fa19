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

/**
 * A value arriving with zero demand ends the stream instead of being dropped.
 */
public final class C_2 extends b_2 {
    public C_2(Flowable source) {
        super(source);
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.b.subscribe(new a_2(subscriber));
    }

    static final class a_2 extends AtomicLong implements FlowableSubscriber, Subscription {
        final Subscriber a;
        Subscription b;
        boolean c;

        a_2(Subscriber downstream) {
            this.a = downstream;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.b, subscription)) {
                this.b = subscription;
                this.a.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(Object value) {
            if (this.c) {
                return;
            }
            if (get() != 0) {
                this.a.onNext(value);
                BackpressureHelper.produced(this, 1L);
            } else {
                // Upstream is cancelled before the error is sent, so no further values follow it.
                this.b.cancel();
                onError(MissingBackpressureException.createDefault());
            }
        }

        @Override
        public final void onError(Throwable t) {
            // Only the first terminal signal reaches downstream; later errors go to RxJavaPlugins.onError.
            if (this.c) {
                RxJavaPlugins.onError(t);
            } else {
                this.c = true;
                this.a.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            if (this.c) {
                return;
            }
            this.c = true;
            this.a.onComplete();
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public final void cancel() {
            this.b.cancel();
        }
    }
}
