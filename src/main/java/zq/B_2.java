package zq;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Drops values that arrive without downstream demand; since this class is its own handler, dropped
 * values are discarded with no action.
 */
public final class B_2 extends b_2 implements tq.f_2 {
    final tq.f_2 c;

    public B_2(qq.i_2 source) {
        super(source);
        this.c = this;
    }

    @Override
    public final void accept(Object value) {
    }

    @Override
    protected final void h0(ot.b_2 subscriber) {
        this.b.g0(new a_2(subscriber, this.c));
    }

    /**
     * The AtomicLong value is the outstanding downstream request count.
     */
    static final class a_2 extends AtomicLong implements qq.l_2, ot.c_2 {
        final ot.b_2 a;
        final tq.f_2 b;
        ot.c_2 c;
        boolean d;

        a_2(ot.b_2 downstream, tq.f_2 onDropped) {
            this.a = downstream;
            this.b = onDropped;
        }

        @Override
        public final void e(ot.c_2 subscription) {
            if (Hq.g_2.r(this.c, subscription)) {
                this.c = subscription;
                this.a.e(this);
                subscription.o(Long.MAX_VALUE);
            }
        }

        @Override
        public final void c(Object value) {
            if (this.d) {
                return;
            }
            // A value is forwarded only while the count is positive, and the count then drops by
            // one.
            if (get() != 0) {
                this.a.c(value);
                Iq.d_2.c(this, 1L);
            } else {
                // A throwing drop handler cancels upstream and ends the stream with that error.
                try {
                    this.b.accept(value);
                } catch (Throwable t) {
                    sq.a_2.b(t);
                    cancel();
                    onError(t);
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            // After termination a further error is not sent downstream; it goes to Lq.a_2.s
            // instead.
            if (this.d) {
                Lq.a_2.s(t);
            } else {
                this.d = true;
                this.a.onError(t);
            }
        }

        @Override
        public final void a() {
            if (this.d) {
                return;
            }
            this.d = true;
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
            this.c.cancel();
        }
    }
}
