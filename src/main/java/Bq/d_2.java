package Bq;

import Iq.g_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.rx3.s_2;

import functions.h_2;

public final class d_2 extends qq.b_2 {
    final s_2 a;
    final h_2 b;
    final g_2 c;
    final int d;

    public d_2(s_2 source, h_2 mapper, g_2 errorMode, int prefetch) {
        a = source;
        b = mapper;
        c = errorMode;
        d = prefetch;
    }

    @Override
    protected void G(qq.d_2 observer) {
        // A scalar source is handled entirely by e_2.a, and a is then never subscribed.
        if (!e_2.a(a, b, observer)) {
            a.b(new a_2(observer, b, c, d));
        }
    }

    static final class a_2 extends b_2 {
        /**
         * True while an inner completable runs; at most one runs at a time.
         */
        volatile boolean z;
        final qq.d_2 h;
        final h_2 i;
        final a_3 y;

        a_2(qq.d_2 downstream, h_2 mapper, g_2 errorMode, int prefetch) {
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
            Iq.c_2 errors = a;
            g_2 errorMode = c;
            Kq.g_2 queue = d;
            do {
                if (g) {
                    queue.clear();
                    return;
                }
                // IMMEDIATE fails at once, BOUNDARY waits until no inner runs, and END waits until
                // the upstream is done and the queue is empty.
                if (errors.get() != null && (errorMode == g_2.IMMEDIATE || errorMode == g_2.BOUNDARY && !z)) {
                    g = true;
                    queue.clear();
                    errors.f(h);
                    return;
                }
                // start the next inner completable only when none is running
                if (!z) {
                    boolean done = f;
                    qq.f_2 source;
                    int empty;
                    try {
                        Object item = queue.poll();
                        if (item != null) {
                            Object mapped = i.apply(item);
                            Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                            source = (qq.f_2) mapped;
                            empty = 0;
                        } else {
                            source = null;
                            empty = 1;
                        }
                    } catch (Throwable ex) {
                        // A mapper failure cancels the upstream and ends the stream in every error
                        // mode.
                        sq.a_2.b(ex);
                        g = true;
                        queue.clear();
                        e.h();
                        errors.c(ex);
                        errors.f(h);
                        return;
                    }
                    if (done && empty != 0) {
                        g = true;
                        errors.f(h);
                        return;
                    }
                    if (empty == 0) {
                        // Set before subscribing. If the inner completes synchronously, k() calls
                        // g(), which only raises the counter from 1 to 2. decrementAndGet then
                        // gives 1 and this loop runs again instead of recursing.
                        z = true;
                        source.a(y);
                    }
                }
            } while (decrementAndGet() != 0);
        }

        @Override
        void i() {
            // Hands this to downstream only after the queue exists.
            h.d(this);
        }

        void k() {
            // Clears the busy flag and drains to start the next queued item.
            z = false;
            g();
        }

        void m(Throwable error) {
            if (a.c(error)) {
                // Under END the upstream keeps running; the other modes cancel it.
                if (c != g_2.END) {
                    this.e.h();
                }
                z = false;
                g();
            }
        }

        static final class a_3 extends AtomicReference implements qq.d_2 {
            final a_2 a;

            a_3(a_2 parent) {
                a = parent;
            }

            @Override
            public void a() {
                a.k();
            }

            /**
             * Called through e() when the parent is disposed or hits an IMMEDIATE error.
             */
            void b() {
                uq.b_2.a(this);
            }

            @Override
            public void d(rq.c_2 disposable) {
                uq.b_2.o(this, disposable);
            }

            @Override
            public void onError(Throwable error) {
                a.m(error);
            }
        }
    }
}
