package Bq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.rx3.o_2;
import app.rx3.p_2;
import app.rx3.s_2;
import app.rx3.v_2;
import app.rx3.x_2;

import functions.h_2;

public final class c_2 extends s_2 {
    final p_2 a;
    final h_2 b;

    public c_2(p_2 source, h_2 mapper) {
        a = source;
        b = mapper;
    }

    @Override
    protected void h1(x_2 observer) {
        a_2 parent = new a_2(observer, b);
        // Downstream gets the disposable before the source is subscribed.
        observer.d(parent);
        a.a(parent);
    }

    static final class a_2 extends AtomicReference implements x_2, o_2, rq.c_2 {
        final x_2 a;
        final h_2 b;

        a_2(x_2 downstream, h_2 mapper) {
            a = downstream;
            b = mapper;
        }

        @Override
        public void a() {
            a.a();
        }

        @Override
        public void b(Object value) {
            v_2 next;
            try {
                // A throwing mapper or a null result goes to onError, and nothing is subscribed.
                Object mapped = b.apply(value);
                Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                next = (v_2) mapped;
            } catch (Throwable ex) {
                sq.a_2.b(ex);
                a.onError(ex);
                return;
            }
            // Skips subscribing if downstream disposed while the mapper ran.
            if (!f()) {
                next.b(this);
            }
        }

        @Override
        public void c(Object value) {
            a.c(value);
        }

        @Override
        public void d(rq.c_2 disposable) {
            uq.b_2.o(this, disposable);
        }

        @Override
        public boolean f() {
            return uq.b_2.i((rq.c_2) get());
        }

        @Override
        public void h() {
            uq.b_2.a(this);
        }

        @Override
        public void onError(Throwable error) {
            a.onError(error);
        }
    }
}
