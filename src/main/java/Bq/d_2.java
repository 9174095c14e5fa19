package Bq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.SimpleQueue;

public final class d_2 extends Completable {
    final Observable a;
    final Function b;
    final ErrorMode c;
    final int d;

    public d_2(Observable source, Function mapper, ErrorMode errorMode, int prefetch) {
        a = source;
        b = mapper;
        c = errorMode;
        d = prefetch;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // A scalar source is handled entirely by e_2.a, and a is then never subscribed.
        if (!e_2.a(a, b, observer)) {
            a.subscribe(new a_2(observer, b, c, d));
        }
    }

    static final class a_2 extends b_2 {
        /**
         * True while an inner completable runs; at most one runs at a time.
         */
        volatile boolean z;
        final CompletableObserver h;
        final Function i;
        final a_3 y;

        a_2(CompletableObserver downstream, Function mapper, ErrorMode errorMode, int prefetch) {
            super(prefetch, errorMode);
            h = downstream;
            i = mapper;
            y = new a_3(this);
        }

        @Override
        void e() {
            y.b();
        }

        @Override
        void g() {
            if (getAndIncrement() != 0) {
                return;
            }
            AtomicThrowable errors = a;
            ErrorMode errorMode = c;
            SimpleQueue queue = d;
            do {
                if (g) {
                    queue.clear();
                    return;
                }
                // IMMEDIATE fails at once, BOUNDARY waits until no inner runs, and END waits until
                // the upstream is done and the queue is empty.
                if (errors.get() != null && (errorMode == ErrorMode.IMMEDIATE || errorMode == ErrorMode.BOUNDARY && !z)) {
                    g = true;
                    queue.clear();
                    errors.tryTerminateConsumer(h);
                    return;
                }
                // start the next inner completable only when none is running
                if (!z) {
                    boolean done = f;
                    CompletableSource source;
                    int empty;
                    try {
                        Object item = queue.poll();
                        if (item != null) {
                            Object mapped = i.apply(item);
                            Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                            source = (CompletableSource) mapped;
                            empty = 0;
                        } else {
                            source = null;
                            empty = 1;
                        }
                    } catch (Throwable ex) {
                        // A mapper failure cancels the upstream and ends the stream in every error
                        // mode.
                        Exceptions.throwIfFatal(ex);
                        g = true;
                        queue.clear();
                        e.dispose();
                        errors.tryAddThrowableOrReport(ex);
                        errors.tryTerminateConsumer(h);
                        return;
                    }
                    if (done && empty != 0) {
                        g = true;
                        errors.tryTerminateConsumer(h);
                        return;
                    }
                    if (empty == 0) {
                        // Set before subscribing. If the inner completes synchronously, k() calls
                        // g(), which only raises the counter from 1 to 2. decrementAndGet then
                        // gives 1 and this loop runs again instead of recursing.
                        z = true;
                        source.subscribe(y);
                    }
                }
            } while (decrementAndGet() != 0);
        }

        @Override
        void i() {
            // Hands this to downstream only after the queue exists.
            h.onSubscribe(this);
        }

        void k() {
            // Clears the busy flag and drains to start the next queued item.
            z = false;
            g();
        }

        void m(Throwable error) {
            if (a.tryAddThrowableOrReport(error)) {
                // Under END the upstream keeps running; the other modes cancel it.
                if (c != ErrorMode.END) {
                    this.e.dispose();
                }
                z = false;
                g();
            }
        }

        static final class a_3 extends AtomicReference implements CompletableObserver {
            final a_2 a;

            a_3(a_2 parent) {
                a = parent;
            }

            @Override
            public void onComplete() {
                a.k();
            }

            /**
             * Called through e() when the parent is disposed or hits an IMMEDIATE error.
             */
            void b() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper.replace(this, disposable);
            }

            @Override
            public void onError(Throwable error) {
                a.m(error);
            }
        }
    }
}
