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

    Disposable upstream;

    /**
     * Set while a thread is delivering onNext, so concurrent events are queued. It is also set
     * permanently by a delivered terminal event.
     */
    boolean done;

    /**
     * Created lazily with capacity 4; drainQueue takes it whole and replaces it with null.
     */
    AppendOnlyLinkedArrayList queue;

    volatile boolean cancelled;

    public SerializedObserver(Observer downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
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
        cancelled = true;
        upstream.dispose();
    }

    @Override
    public void onNext(Object t) {
        if (cancelled) {
            return;
        }
        // A null value disposes upstream and is turned into an error.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (cancelled) {
                return;
            }
            // Another thread is emitting; that thread delivers the queued item from drainQueue.
            if (done) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            done = true;
        }

        // Delivered outside the lock, so downstream never runs while holding it.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (cancelled) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean didNext;

        synchronized (this) {
            if (cancelled) {
                didNext = true;
            } else {
                // An error arriving during emission marks the stream cancelled, so later events
                // drop. With delayError it queues after pending items; otherwise setFirst puts it
                // ahead of them.
                if (done) {
                    cancelled = true;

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

                cancelled = true;
                done = true;
                didNext = false;
            }
        }

        // didNext is true only when cancellation happened between the unlocked check and the lock.
        // The error then goes to the global handler instead of downstream.
        if (didNext) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (cancelled) {
            return;
        }
        synchronized (this) {
            if (cancelled) {
                return;
            }
            if (done) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            cancelled = true;
            done = true;
        }

        downstream.onComplete();
    }

    /**
     * Repeats until the queue is empty, then clears done under the lock so the next onNext emits
     * directly. When accept returns true, done stays set.
     */
    void drainQueue() {
        AppendOnlyLinkedArrayList q;

        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    done = false;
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
