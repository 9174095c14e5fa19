/*
 * Serializes onNext, onError and onComplete from several threads onto one downstream Subscriber. A
 * caller finding no emission in progress sets emitting and delivers directly; concurrent callers
 * enqueue their signal instead, and the emitting caller drains that queue afterwards. Once done is
 * set, later items are dropped and late errors go to RxJavaPlugins.
 */
package app.reactive;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    final Subscriber<? super T> downstream;
    final boolean delayError;

    /**
     * Set once by onSubscribe; request and cancel dereference it, so they must not run before
     * onSubscribe.
     */
    Subscription subs;
    boolean emitting;
    AppendOnlyLinkedArrayList queue;

    /**
     * Volatile so the unsynchronized fast-path checks see a terminal signal set by another thread;
     * it is rechecked under the lock.
     */
    volatile boolean done;
    @Override
    public void onSubscribe(Subscription s) {
        // Only the first non-null subscription is kept and announced downstream;
        // SubscriptionHelper rejects a second one.
        if (SubscriptionHelper.validate(this.subs, s)) {
            this.subs = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null item breaks the Reactive Streams rules: upstream is cancelled and an error is
        // signalled instead.
        if (t == null) {
            subs.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock so a slow downstream does not hold other threads, which queue
        // their signals meanwhile.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error waits behind queued items; otherwise setFirst puts
                    // it at the head so it is delivered before them.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        subs.request(n);
    }

    @Override
    public void cancel() {
        subs.cancel();
    }

    // Delivers queued events until the queue is empty or a terminal event was delivered.
    void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {

                // The whole queue is taken and cleared under the lock, then replayed outside it;
                // emitting is cleared only here, when nothing is left, so a signal queued
                // concurrently is never stranded.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }

                queue = null;
            }
            // accept returns true once a terminal notification is delivered, ending the drain with
            // emitting still set.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
