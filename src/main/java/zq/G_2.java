package zq;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Resubscribes after an error while the predicate, given the attempt number and the error, returns
 * true.
 */
public final class G_2 extends b_2 {
    final tq.d_2 c;

    public G_2(qq.i_2 source, tq.d_2 predicate) {
        super(source);
        this.c = predicate;
    }

    @Override
    public final void h0(ot.b_2 subscriber) {
        Hq.f_2 arbiter = new Hq.f_2(false);
        // The arbiter goes to downstream once, before the first subscription, and every
        // resubscription reuses it.
        subscriber.e(arbiter);
        new a_2(subscriber, this.c, arbiter, this.b).b();
    }

    static final class a_2 extends AtomicInteger implements qq.l_2 {
        final ot.a_2 c;
        final ot.b_2 a;
        final tq.d_2 d;
        final Hq.f_2 b;
        long f;
        int e;

        a_2(ot.b_2 downstream, tq.d_2 predicate, Hq.f_2 arbiter, ot.a_2 source) {
            this.a = downstream;
            this.b = arbiter;
            this.c = source;
            this.d = predicate;
        }

        @Override
        public final void e(ot.c_2 subscription) {
            this.b.i(subscription);
        }

        @Override
        public final void c(Object value) {
            this.f++;
            this.a.c(value);
        }

        @Override
        public final void onError(Throwable t) {
            boolean retry;
            try {
                // Attempt numbers start at 1; for example, the third error passes 3.
                retry = this.d.a(++this.e, t);
            } catch (Throwable ex) {
                // If the predicate throws, both errors are sent together and no retry happens.
                sq.a_2.b(ex);
                this.a.onError(new CompositeException(t, ex));
                return;
            }
            if (retry) {
                b();
            } else {
                this.a.onError(t);
            }
        }

        @Override
        public final void a() {
            this.a.a();
        }

        final void b() {
            // Resubscription is looped, not nested, so errors raised during subscribe don't
            // recurse deeper.
            if (getAndIncrement() == 0) {
                int missed = 1;
                while (!this.b.f()) {
                    // Values already delivered are reported to the arbiter before resubscribing.
                    long produced = this.f;
                    if (produced != 0) {
                        this.f = 0L;
                        this.b.h(produced);
                    }
                    this.c.b(this);
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }
    }
}
