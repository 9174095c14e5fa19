/*
 * Wraps an Observer so that signals sent from several threads reach downstream one at a time. The
 * thread that sets emitting under the monitor delivers directly, while any thread that arrives
 * during that delivery stores its signal as a NotificationLite entry in queue. drainLoop then
 * replays the queued entries in batches. The done flag marks termination; after it is set, further
 * items are dropped and errors go to RxJavaPlugins.
 */
package app.rx2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, Disposable {
    final Observer downstream;
    final boolean delayError;
    /**
     * Set in onSubscribe; isDisposed and dispose read it without a null check, so they need
     * onSubscribe to have run first.
     */
    Disposable upstreamDisposable;
    /**
     * Guarded by this object's monitor; true while some thread is delivering to downstream or
     * draining the queue.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList queue;
    /**
     * Volatile, so the first check in each signal method can read it outside the lock; each method
     * checks it again inside the lock.
     */
    volatile boolean done;

    public SerializedObserver(Observer actual) {
        this(actual, false);
    }

    public SerializedObserver(Observer actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // upstreamDisposable is stored and downstream notified only when DisposableHelper.validate accepts d.
        if (DisposableHelper.validate(this.upstreamDisposable, d)) {
            this.upstreamDisposable = d;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public boolean isDisposed() {
        return this.upstreamDisposable.isDisposed();
    }

    @Override
    public void dispose() {
        this.upstreamDisposable.dispose();
    }

    @Override
    public void onNext(Object t) {
        if (!this.done) {
            if (t == null) {
                // A null item cancels upstream and ends the stream with a NullPointerException
                // instead of being delivered.
                this.upstreamDisposable.dispose();
                this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else {
                synchronized(this) {
                    if (this.done) {
                        return;
                    }

                    // Another thread is delivering, so the item is queued for that thread to
                    // replay; the queue is created on first use.
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList q = this.queue != null ? this.queue : (this.queue = new AppendOnlyLinkedArrayList(4));
                        q.add(NotificationLite.next(t));
                        return;
                    }

                    this.emitting = true;
                }

                // Downstream is called outside the lock, so other threads block only long enough
                // to queue their signals.
                this.downstream.onNext(t);
                this.drainLoop();
            }
        }

    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // An error after termination never reaches downstream; it goes to RxJavaPlugins.onError.
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError = false;
            synchronized(this) {
                if (this.done) {
                    // done was set between the first check and taking the lock, so the error goes
                    // to RxJavaPlugins.
                    reportError = true;
                } else if (this.emitting) {
                    this.done = true;
                    AppendOnlyLinkedArrayList q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        this.queue = q;
                    }

                    Object err = NotificationLite.error(t);
                    // With delayError the error is added through add, the same way as items;
                    // without it, through setFirst.
                    if (this.delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }

                    return;
                } else {
                    this.done = true;
                    // emitting stays true after a terminal signal, so any later signal is queued
                    // or dropped and never delivered.
                    this.emitting = true;
                }
            }

            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                this.downstream.onError(t);
            }
        }

    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized(this) {
                if (this.done) {
                    return;
                }

                if (this.emitting) {
                    AppendOnlyLinkedArrayList q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        this.queue = q;
                    }

                    // Completion is added through add, the same way as items, instead of being
                    // delivered at once.
                    q.add(NotificationLite.complete());
                    return;
                }

                this.done = true;
                this.emitting = true;
            }

            this.downstream.onComplete();
        }

    }

    /**
     * Takes the whole queue under the lock and replays it outside, looping until the queue is
     * empty, which clears emitting. It also stops when accept reports a terminal notification,
     * leaving emitting set.
     */
    void drainLoop() {
        while(true) {
            AppendOnlyLinkedArrayList q;
            synchronized(this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }

                this.queue = null;
            }

            if (q.accept(this.downstream)) {
                return;
            }
        }
    }

}
