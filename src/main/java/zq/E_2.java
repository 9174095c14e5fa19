package zq;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each signal starts a fresh subscription of d to source a.
 */
final class E_2 extends AtomicInteger implements qq.l_2, ot.c_2 {
    F_2 d;
    final ot.a_2 a;
    final AtomicReference b = new AtomicReference();
    final AtomicLong c = new AtomicLong();

    E_2(ot.a_2 source) {
        this.a = source;
    }

    @Override
    public final void e(ot.c_2 subscription) {
        Hq.g_2.h(this.b, this.c, subscription);
    }

    @Override
    public final void c(Object value) {
        // Signals that arrive during a resubscription only raise the counter, so the loop repeats
        // once per signal instead of recursing.
        if (getAndIncrement() == 0) {
            do {
                // Resubscribing stops once this receiver is cancelled.
                if (this.b.get() == Hq.g_2.CANCELLED) {
                    return;
                } else {
                    this.a.b(this.d);
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // d must be set before any signal arrives; terminal signals cancel it and end its
        // downstream.
        this.d.cancel();
        this.d.i.onError(t);
    }

    @Override
    public final void a() {
        this.d.cancel();
        this.d.i.a();
    }

    @Override
    public final void o(long n) {
        Hq.g_2.f(this.b, this.c, n);
    }

    @Override
    public final void cancel() {
        Hq.g_2.a(this.b);
    }
}
