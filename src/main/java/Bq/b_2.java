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
 * The inherited counter serializes g() drains; dispose() never lowers it, so every later drain call
 * returns at once.
 */
public abstract class b_2 extends AtomicInteger implements Observer, Disposable {
    SimpleQueue d;
    Disposable e;
    volatile boolean f;
    volatile boolean g;
    final ErrorMode c;
    final AtomicThrowable a;
    final int b;

    public b_2(int prefetch, ErrorMode errorMode) {
        c = errorMode;
        a = new AtomicThrowable();
        b = prefetch;
    }

    @Override
    public final void onComplete() {
        f = true;
        g();
    }

    void b() {}

    @Override
    public final void onNext(Object value) {
        if (value != null) {
            d.offer(value);
        }
        g();
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        if (DisposableHelper.validate(this.e, upstream)) {
            this.e = upstream;
            // try to fuse with the upstream's queue before creating an own one
            if (upstream instanceof QueueDisposable) {
                QueueFuseable fused = (QueueDisposable) upstream;
                int mode = fused.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);
                // Mode 1: the fused queue counts as already complete, so done is set and draining
                // starts right away.
                if (mode == 1) {
                    d = fused;
                    f = true;
                    i();
                    g();
                    return;
                }
                // Mode 2: values stay in the fused queue; calls to onNext() only trigger a drain.
                if (mode == 2) {
                    d = fused;
                    i();
                    return;
                }
            }
            // Without fusion, an own queue sized by the prefetch is used.
            d = new SpscLinkedArrayQueue(b);
            i();
        }
    }

    @Override
    public final boolean isDisposed() {
        return g;
    }

    @Override
    public final void dispose() {
        // Set first, so a drain already running sees it and clears the queue itself.
        g = true;
        e.dispose();
        e();
        a.tryTerminateAndReport();
        // Only when no drain runs is the queue cleared here.
        if (getAndIncrement() == 0) {
            d.clear();
            b();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (a.tryAddThrowableOrReport(error)) {
            // The other modes let the running inner work finish before the error takes effect.
            if (c == ErrorMode.IMMEDIATE) {
                e();
            }
            f = true;
            g();
        }
    }

    abstract void e();

    abstract void g();

    abstract void i();
}
