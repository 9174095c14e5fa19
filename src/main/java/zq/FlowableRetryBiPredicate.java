/*
 * Subscribes to the source again after each error, for as long as a BiPredicate given the retry
 * count and the error returns true. A SubscriptionArbiter sits between downstream and the changing
 * upstream subscriptions and carries downstream's unmet demand over to each new one. subscribeNext
 * uses the inherited AtomicInteger as a work-in-progress counter. That way, a retry that starts
 * during a synchronous subscribe loops instead of nesting deeper.
 */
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

public final class FlowableRetryBiPredicate extends AbstractFlowableWithUpstream {
    final BiPredicate predicate;

    public FlowableRetryBiPredicate(Flowable source, BiPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        // The arbiter reaches downstream before any source subscription, so requests made now are
        // kept and passed to whichever upstream attaches later.
        SubscriptionArbiter arbiter = new SubscriptionArbiter(false);
        subscriber.onSubscribe(arbiter);
        new RetryBiSubscriber(subscriber, this.predicate, arbiter, this.source).subscribeNext();
    }

    static final class RetryBiSubscriber extends AtomicInteger implements FlowableSubscriber {
        final Publisher source;
        final Subscriber downstream;
        final BiPredicate predicate;
        final SubscriptionArbiter arbiter;
        long produced;
        int retries;

        RetryBiSubscriber(Subscriber downstream, BiPredicate predicate, SubscriptionArbiter arbiter, Publisher source) {
            this.downstream = downstream;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            this.arbiter.setSubscription(subscription);
        }

        @Override
        public final void onNext(Object value) {
            this.produced++;
            this.downstream.onNext(value);
        }

        @Override
        public final void onError(Throwable t) {
            boolean retry;
            try {
                // retries is raised before the test, so the first error is tested with 1; a
                // predicate such as (n, e) -> n <= 3 allows three resubscriptions and sends the
                // fourth error downstream.
                retry = this.predicate.test(++this.retries, t);
            } catch (Throwable ex) {
                // If the predicate throws, downstream gets both the original error and the
                // predicate's exception in a CompositeException, and no retry happens.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(new CompositeException(t, ex));
                return;
            }
            if (retry) {
                subscribeNext();
            } else {
                this.downstream.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        final void subscribeNext() {
            if (getAndIncrement() == 0) {
                int missed = 1;
                while (!this.arbiter.isCancelled()) {
                    // Items already delivered are subtracted from the arbiter's demand before
                    // resubscribing, so the new upstream is not asked again for them.
                    long produced = this.produced;
                    if (produced != 0) {
                        this.produced = 0L;
                        this.arbiter.produced(produced);
                    }
                    this.source.subscribe(this);
                    // A retry requested while subscribe was still running raised the counter;
                    // missed makes this loop subscribe again instead of recursing, and a cancelled
                    // arbiter ends the loop.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }
    }
}
