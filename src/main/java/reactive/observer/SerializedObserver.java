/*
 * Lets several threads call onNext, onError and onComplete while the downstream observer sees one
 * call at a time. A caller that finds nobody emitting takes the emitting flag and delivers
 * directly; callers arriving meanwhile append notifications to a queue under the lock, and the
 * emitter drains that queue after its own delivery. The volatile done flag marks termination,
 * after which events are dropped.
 */
package reactive.observer;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Insures that the downstream onNext calls are not concurrent.
 */
public final class SerializedObserver implements Observer, Disposable {

    final Observer downstream;
    final boolean delayError;

    /**
     * Set once in onSubscribe; isDisposed and dispose dereference it, so they need onSubscribe to
     * have run.
     */
    Disposable upstream;

    boolean emitting;

    /**
     * Created lazily with chunks of 4; null means nothing is pending.
     */
    AppendOnlyLinkedArrayList queue;

    volatile boolean done;

    public SerializedObserver(Observer downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second subscription is rejected: validate disposes the new one and reports it.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        // Marks done first so events arriving during disposal are dropped.
        done = true;
        upstream.dispose();
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        if (t == null) {
            // Disposes upstream before turning the null into an error, so no more values arrive.
            upstream.dispose();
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

        // Delivered outside the lock, so other threads can queue instead of blocking on the
        // downstream call.
        downstream.onNext(t);

        // Drains whatever other threads queued during that delivery.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination go to the global handler rather than being lost.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;

        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // An error arriving during emission marks the stream done, so later events
                // drop. With delayError it queues after pending items; otherwise setFirst puts it
                // ahead of them.
                if (emitting) {
                    done = true;

                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }

                // Setting both flags makes later events drop, or go to the global handler for
                // errors, so downstream sees this one terminal call.
                done = true;
                emitting = true;
                reportError = false;
            }
        }

        // reportError is true only when done was set between the unlocked check and the lock.
        // The error then goes to the global handler instead of downstream.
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
            // Complete is queued behind pending items and done stays unset; delivery stops when
            // the drain reaches the marker.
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

        // No drain follows, since done now stops any further queuing.
        downstream.onComplete();
    }

    /**
     * Repeats until the queue is empty, then clears emitting under the lock so the next onNext
     * emits directly. When accept returns true, emitting stays set.
     */
    void drainQueue() {
        AppendOnlyLinkedArrayList q;

        for (; ; ) {
            synchronized (this) {
                // Takes the whole batch and clears the field under the lock, so producers start a
                // new queue while this batch is delivered outside it.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
