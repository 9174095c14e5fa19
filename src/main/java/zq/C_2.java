package zq;

import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A value arriving with zero demand ends the stream instead of being dropped.
 */
public final class C_2 extends b_2 {
    public C_2(qq.i_2 source) {
        super(source);
    }

    @Override
    protected final void h0(ot.b_2 subscriber) {
        this.b.g0(new a_2(subscriber));
    }

    static final class a_2 extends AtomicLong implements qq.l_2, ot.c_2 {
        final ot.b_2 a;
        ot.c_2 b;
        boolean c;

        a_2(ot.b_2 downstream) {
            this.a = downstream;
        }

        @Override
        public final void e(ot.c_2 subscription) {
            if (Hq.g_2.r(this.b, subscription)) {
                this.b = subscription;
                this.a.e(this);
                subscription.o(Long.MAX_VALUE);
            }
        }

        @Override
        public final void c(Object value) {
            if (this.c) {
                return;
            }
            if (get() != 0) {
                this.a.c(value);
                Iq.d_2.c(this, 1L);
            } else {
                // Upstream is cancelled before the error is sent, so no further values follow it.
                this.b.cancel();
                onError(MissingBackpressureException.a());
            }
        }

        @Override
        public final void onError(Throwable t) {
            // Only the first terminal signal reaches downstream; later errors go to Lq.a_2.s.
            if (this.c) {
                Lq.a_2.s(t);
            } else {
                this.c = true;
                this.a.onError(t);
            }
        }

        @Override
        public final void a() {
            if (this.c) {
                return;
            }
            this.c = true;
            this.a.a();
        }

        @Override
        public final void o(long n) {
            if (Hq.g_2.q(n)) {
                Iq.d_2.a(this, n);
            }
        }

        @Override
        public final void cancel() {
            this.b.cancel();
        }
    }
}
