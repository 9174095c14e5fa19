package Bq;

import Kq.g_2;
import Kq.i_2;

import java.util.concurrent.atomic.AtomicInteger;

import app.rx3.x_2;

/**
 * The inherited counter serializes g() drains; h() never lowers it, so every later drain call
 * returns at once.
 */
public abstract class b_2 extends AtomicInteger implements x_2, rq.c_2 {
    g_2 d;
    rq.c_2 e;
    volatile boolean f;
    volatile boolean g;
    final Iq.g_2 c;
    final Iq.c_2 a;
    final int b;

    public b_2(int prefetch, Iq.g_2 errorMode) {
        c = errorMode;
        a = new Iq.c_2();
        b = prefetch;
    }

    @Override
    public final void a() {
        f = true;
        g();
    }

    void b() {}

    @Override
    public final void c(Object value) {
        if (value != null) {
            d.offer(value);
        }
        g();
    }

    @Override
    public final void d(rq.c_2 upstream) {
        if (uq.b_2.u(this.e, upstream)) {
            this.e = upstream;
            // try to fuse with the upstream's queue before creating an own one
            if (upstream instanceof Kq.b_2) {
                Kq.c_2 fused = (Kq.b_2) upstream;
                int mode = fused.i(7);
                // Mode 1: the fused queue counts as already complete, so done is set and draining
                // starts right away.
                if (mode == 1) {
                    d = fused;
                    f = true;
                    i();
                    g();
                    return;
                }
                // Mode 2: values stay in the fused queue; calls to c() only trigger a drain.
                if (mode == 2) {
                    d = fused;
                    i();
                    return;
                }
            }
            // Without fusion, an own queue sized by the prefetch is used.
            d = new i_2(b);
            i();
        }
    }

    @Override
    public final boolean f() {
        return g;
    }

    @Override
    public final void h() {
        // Set first, so a drain already running sees it and clears the queue itself.
        g = true;
        e.h();
        e();
        a.d();
        // Only when no drain runs is the queue cleared here.
        if (getAndIncrement() == 0) {
            d.clear();
            b();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (a.c(error)) {
            // The other modes let the running inner work finish before the error takes effect.
            if (c == Iq.g_2.IMMEDIATE) {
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
