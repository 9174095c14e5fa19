/*
 * Keeps only the newest upstream item while downstream is not ready, and hands each replaced item
 * to an optional onDropped callback. The inherited current, upstream, downstream and drain hold
 * the pending item and deliver it; this class supplies only onNext.
 */
package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscriber;

public final class FlowableOnBackpressureLatest extends AbstractFlowableWithUpstream {
    final Consumer onDropped;

    public FlowableOnBackpressureLatest(Flowable source, Consumer onDropped) {
        super(source);
        this.onDropped = onDropped;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureLatestSubscriber(subscriber, this.onDropped));
    }

    static final class BackpressureLatestSubscriber extends AbstractBackpressureThrottlingSubscriber {
        final Consumer onDropped;

        BackpressureLatestSubscriber(Subscriber downstream, Consumer onDropped) {
            super(downstream);
            this.onDropped = onDropped;
        }

        @Override
        public final void onNext(Object value) {
            // The new value replaces what current held; a replaced non-null value goes to onDropped
            // when one is given.
            Object previous = this.current.getAndSet(value);
            Consumer onDropped = this.onDropped;
            if (onDropped != null && previous != null) {
                try {
                    // If onDropped throws, upstream is cancelled and the error goes straight
                    // downstream; drain is still called afterward.
                    onDropped.accept(previous);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    this.upstream.cancel();
                    this.downstream.onError(t);
                }
            }
            drain();
        }
    }
}
