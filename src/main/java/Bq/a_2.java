package Bq;

import java.util.concurrent.atomic.AtomicReference;

import app.rx3.s_2;
import app.rx3.v_2;
import app.rx3.x_2;

public final class a_2 extends s_2 {
    final qq.f_2 a;
    final v_2 b;

    public a_2(qq.f_2 source, v_2 next) {
        a = source;
        b = next;
    }

    @Override
    protected void h1(x_2 observer) {
        a_3 parent = new a_3(observer, b);
        // Downstream gets the disposable before the completable is subscribed, so it can dispose
        // before any event arrives.
        observer.d(parent);
        a.a(parent);
    }

    // Waits for the completable to finish, then subscribes to the next source.
    static final class a_3 extends AtomicReference implements x_2, qq.d_2, rq.c_2 {
        v_2 b;
        final x_2 a;

        a_3(x_2 downstream, v_2 next) {
            b = next;
            a = downstream;
        }

        @Override
        public void a() {
            // The first completion clears b and subscribes the next source with this same
            // observer; that source's completion then finds b null and ends downstream.
            v_2 next = b;
            if (next == null) {
                a.a();
            } else {
                b = null;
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
