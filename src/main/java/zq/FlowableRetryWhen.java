/*
 * Subscribes to the source again whenever a companion Publisher emits an item; the handler builds
 * that Publisher from a stream of the source's errors. Each source error is pushed into a
 * serialized UnicastProcessor that the companion watches. WhenReceiver subscribes to the companion
 * and starts a new source subscription for each item it gets. If the companion completes or fails,
 * downstream ends with that signal. If the source completes, the companion is cancelled and
 * downstream completes.
 */
package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.UnicastProcessor;
import io.reactivex.rxjava3.subscribers.SerializedSubscriber;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Objects;

public final class FlowableRetryWhen extends AbstractFlowableWithUpstream {
    final Function handler;

    public FlowableRetryWhen(Flowable source, Function handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        // main delivers to downstream only through this SerializedSubscriber wrapper.
        SerializedSubscriber serialized = new SerializedSubscriber(subscriber);
        // UnicastProcessor takes 8 as a capacity hint; toSerialized lets errors be pushed from
        // whichever thread the source fails on.
        FlowableProcessor processor = UnicastProcessor.create(8).toSerialized();
        Publisher whenSource;
        try {
            Object result = this.handler.apply(processor);
            Objects.requireNonNull(result, "handler returned a null Publisher");
            whenSource = (Publisher) result;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // A handler that throws or returns null is reported to subscriber through
            // EmptySubscription, and the source is never subscribed.
            EmptySubscription.error(t, subscriber);
            return;
        }
        WhenReceiver receiver = new WhenReceiver(this.source);
        RetryWhenSubscriber main = new RetryWhenSubscriber(serialized, processor, receiver);
        // receiver.subscriber must be set before anything can signal the receiver.
        receiver.subscriber = main;
        subscriber.onSubscribe(main);
        whenSource.subscribe(receiver);
        // receiver.onNext(0) starts the first source subscription directly, without waiting for
        // the companion.
        receiver.onNext(0);
    }

    static final class RetryWhenSubscriber extends WhenSourceSubscriber {
        RetryWhenSubscriber(Subscriber downstream, FlowableProcessor processor, Subscription receiver) {
            super(downstream, processor, receiver);
        }

        @Override
        public final void onError(Throwable t) {
            // The error is not passed on; again feeds it to the companion's processor and asks the
            // companion for one item.
            again(t);
        }

        @Override
        public final void onComplete() {
            this.receiver.cancel();
            this.downstream.onComplete();
        }
    }
}
