package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Resubscribes after an error while the predicate, given the attempt number and the error, returns
 * true.
 */
public final class G_2 extends b_2 {
    final BiPredicate c;

    public G_2(Flowable source, BiPredicate predicate) {
        super(source);
        this.c = predicate;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        SubscriptionArbiter arbiter = new SubscriptionArbiter(false);
        // The arbiter goes to downstream once, before the first subscription, and every
        // resubscription reuses it.
        subscriber.onSubscribe(arbiter);
        new a_2(subscriber, this.c, arbiter, this.b).b();
    }

    static final class a_2 extends AtomicInteger implements FlowableSubscriber {
        final Publisher c;
        final Subscriber a;
        final BiPredicate d;
        final SubscriptionArbiter b;
        long f;
        int e;

        a_2(Subscriber downstream, BiPredicate predicate, SubscriptionArbiter arbiter, Publisher source) {
            this.a = downstream;
            this.b = arbiter;
            this.c = source;
            this.d = predicate;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            this.b.setSubscription(subscription);
        }

        @Override
        public final void onNext(Object value) {
            this.f++;
            this.a.onNext(value);
        }

        @Override
        public final void onError(Throwable t) {
            boolean retry;
            try {
                // Attempt numbers start at 1; for example, the third error passes 3.
                retry = this.d.test(++this.e, t);
            } catch (Throwable ex) {
                // If the predicate throws, both errors are sent together and no retry happens.
                Exceptions.throwIfFatal(ex);
                this.a.onError(new CompositeException(t, ex));
                return;
            }
            if (retry) {
                b();
            } else {
                this.a.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            this.a.onComplete();
        }

        final void b() {
            // Resubscription is looped, not nested, so errors raised during subscribe don't
            // recurse deeper.
            if (getAndIncrement() == 0) {
                int missed = 1;
                while (!this.b.isCancelled()) {
                    // Values already delivered are reported to the arbiter before resubscribing.
                    long produced = this.f;
                    if (produced != 0) {
                        this.f = 0L;
                        this.b.produced(produced);
                    }
                    this.c.subscribe(this);
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }
    }
}
