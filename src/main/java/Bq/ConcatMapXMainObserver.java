/*
 * Common upstream side of concat-map style observers: it queues incoming values, records errors
 * and termination, and leaves draining, inner-source handling and downstream signalling to
 * subclasses through drain(), disposeInner() and onSubscribeDownstream(). onSubscribe picks the
 * queue, either the upstream's own fused queue or a new SpscLinkedArrayQueue sized by prefetch,
 * and must run before onNext, whose offer uses that queue. Errors collect in the shared
 * AtomicThrowable; in IMMEDIATE mode the current inner work is disposed at once, otherwise only
 * done is set and drain runs.
 */
package Bq;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * The inherited counter serializes drain() calls; dispose() never lowers it, so every later drain
 * call returns at once.
 */
public abstract class ConcatMapXMainObserver extends AtomicInteger implements Observer, Disposable {
    SimpleQueue queue;
    Disposable upstream;
    volatile boolean done;
    volatile boolean disposed;
    final ErrorMode errorMode;
    final AtomicThrowable errors;
    final int prefetch;

    public ConcatMapXMainObserver(int prefetch, ErrorMode errorMode) {
        this.errorMode = errorMode;
        errors = new AtomicThrowable();
        this.prefetch = prefetch;
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    /**
     * Hook for subclasses that hold a current value; the base version does nothing, and dispose()
     * calls it only when it takes the drain counter from 0.
     */
    void clearValue() {}

    @Override
    public final void onNext(Object value) {
        // In async-fused mode onNext may arrive with null just to signal that the fused queue has
        // data; the null is not offered and only drain runs.
        if (value != null) {
            queue.offer(value);
        }
        drain();
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            // try to fuse with the upstream's queue before creating an own one
            if (upstream instanceof QueueDisposable) {
                QueueFuseable fused = (QueueDisposable) upstream;
                int mode = fused.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);
                // Mode 1 is sync fusion: the fused queue already holds every value, so done is set
                // at once and drain can empty it without further signals.
                if (mode == 1) {
                    queue = fused;
                    done = true;
                    onSubscribeDownstream();
                    drain();
                    return;
                }
                // Mode 2: values stay in the fused queue; calls to onNext() only trigger a drain.
                if (mode == 2) {
                    queue = fused;
                    onSubscribeDownstream();
                    return;
                }
            }
            queue = new SpscLinkedArrayQueue(prefetch);
            onSubscribeDownstream();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        disposed = true;
        upstream.dispose();
        disposeInner();
        errors.tryTerminateAndReport();
        // A count of 0 means no drain loop is active, so dispose clears the queue and current
        // value itself; otherwise clearing is left to the code that holds the counter.
        if (getAndIncrement() == 0) {
            queue.clear();
            clearValue();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // tryAddThrowableOrReport returns false once the errors holder has been terminated, for
        // example by dispose(), and then the error is reported globally instead of reaching drain.
        if (errors.tryAddThrowableOrReport(error)) {
            if (errorMode == ErrorMode.IMMEDIATE) {
                disposeInner();
            }
            done = true;
            drain();
        }
    }

    abstract void disposeInner();

    abstract void drain();

    abstract void onSubscribeDownstream();
}
