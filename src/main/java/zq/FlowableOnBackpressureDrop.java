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

/**
 * Drops values that arrive without downstream demand; since this class is its own handler, dropped
 * values are discarded with no action.
 */
public final class B_2 extends b_2 implements Consumer {
    final Consumer c;

    public B_2(Flowable source) {
        super(source);
        this.c = this;
    }

    @Override
    public final void accept(Object value) {
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.b.subscribe(new a_2(subscriber, this.c));
    }

    /**
     * The AtomicLong value is the outstanding downstream request count.
     */
    static final class a_2 extends AtomicLong implements FlowableSubscriber, Subscription {
        final Subscriber a;
        final Consumer b;
        Subscription c;
        boolean d;

        a_2(Subscriber downstream, Consumer onDropped) {
            this.a = downstream;
            this.b = onDropped;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.c, subscription)) {
                this.c = subscription;
                this.a.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(Object value) {
            if (this.d) {
                return;
            }
            // A value is forwarded only while the count is positive, and the count then drops by
            // one.
            if (get() != 0) {
                this.a.onNext(value);
                BackpressureHelper.produced(this, 1L);
            } else {
                // A throwing drop handler cancels upstream and ends the stream with that error.
                try {
                    this.b.accept(value);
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
            if (this.d) {
                RxJavaPlugins.onError(t);
            } else {
                this.d = true;
                this.a.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            if (this.d) {
                return;
            }
            this.d = true;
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
            this.c.cancel();
        }
    }
}
