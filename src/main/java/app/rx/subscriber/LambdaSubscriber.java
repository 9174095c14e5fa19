/*
 * Adapts four callbacks into a Flowable subscriber that can also be disposed. The inherited
 * reference holds the upstream subscription; once it becomes SubscriptionHelper.CANCELLED, the
 * subscriber counts as disposed and later items are dropped, with errors sent to RxJavaPlugins. An
 * exception from the onSubscribe or onNext callback cancels the upstream and is turned into an
 * onError call. Exceptions from the onError or onComplete callbacks go to RxJavaPlugins.
 */
package app.rx.subscriber;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import functions.Consumer;
import functions.ThrowingRunnable;

import org.reactivestreams.Subscription;

public final class LambdaSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber, Subscription, Disposable {

    final Consumer onNext;
    final Consumer onError;
    final ThrowingRunnable onComplete;
    final Consumer onSubscribe;

    public LambdaSubscriber(Consumer onNext, Consumer onError, ThrowingRunnable onComplete, Consumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce keeps only the first subscription. The onSubscribe callback receives this object
        // as its Subscription, and nothing is requested from the upstream until it calls request.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            // A throwing onNext callback cancels the upstream and is routed to onError, which
            // marks the subscriber cancelled so no further items are passed on.
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // The reference is set to CANCELLED before the callback runs, so isDisposed is already
            // true inside it and any second terminal signal takes the else branch.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onError.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the stream error and the failure of the callback are kept by wrapping them
                // in one CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    /**
     * After cancel or a terminal signal the reference holds CANCELLED, so the request goes to that
     * marker rather than to the old upstream.
     */
    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        // Atomically swaps in CANCELLED and cancels the previous subscription, so repeated calls
        // cancel it only once.
        SubscriptionHelper.cancel(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void dispose() {
        cancel();
    }
}
