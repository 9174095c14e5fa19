package rx.operators2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream value into a CompletableSource and completes once the upstream and all of
 * these sources have completed.
 */
public final class FlatMapCompletable extends Cq.a_2 {

    final tq.h_2 mapper;

    final boolean delayErrors;

    public FlatMapCompletable(qq.v_2 source, tq.h_2 mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void h1(qq.x_2 o) {
        a.b(new FlatMapCompletableObserver(o, mapper, delayErrors));
    }

    static final class FlatMapCompletableObserver extends xq.b_2 implements qq.x_2 {

        rq.c_2 upstream;

        final qq.x_2 downstream;

        final tq.h_2 mapper;

        final boolean delayErrors;

        final Iq.c_2 errors;

        volatile boolean cancelled;

        final rq.b_2 inners;

        FlatMapCompletableObserver(qq.x_2 o, tq.h_2 mapper, boolean delayErrors) {
            this.downstream = o;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new Iq.c_2();
            this.inners = new rq.b_2();
            // Counts the upstream plus each active inner, and termination happens at 0. Two inners
            // give 3. Upstream completion brings it to 2, and each inner completion takes one
            // more.
            lazySet(1);
        }

        @Override
        public void d(rq.c_2 d) {
            if (uq.b_2.u(this.upstream, d)) {
                this.upstream = d;
                this.downstream.d(this);
            }
        }

        @Override
        public void c(Object t) {
            qq.f_2 cs;

            try {
                Object apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                cs = (qq.f_2) apply;
            } catch (Throwable e) {
                sq.a_2.b(e);
                upstream.h();
                onError(e);
                return;
            }

            // The count rises before subscribing, so an inner that completes synchronously cannot
            // reach 0 early.
            getAndIncrement();

            InnerCompletableObserver inner = new InnerCompletableObserver();

            if (!this.cancelled && this.inners.a(inner)) {
                cs.a(inner);
            }
        }

        void innerError(InnerCompletableObserver inner, Throwable error) {
            // The inner leaves the set before the terminal handling, so disposing the set does not
            // touch it.
            this.inners.c(inner);
            onError(error);
        }

        void innerComplete(InnerCompletableObserver inner) {
            this.inners.c(inner);
            a();
        }

        @Override
        public void onError(Throwable t) {
            if (errors.c(t)) {
                // With delayErrors an error counts as one completion, and the collected errors go
                // out once the count reaches 0.
                if (delayErrors) {
                    if (decrementAndGet() == 0) {
                        errors.g(downstream);
                    }
                } else {
                    // Without delayErrors the first error cancels upstream and all inners, then is
                    // delivered at once.
                    cancelled = true;
                    upstream.h();
                    inners.h();
                    errors.g(downstream);
                }
            }
        }

        @Override
        public void a() {
            if (decrementAndGet() == 0) {
                errors.g(downstream);
            }
        }

        @Override
        public boolean f() {
            return this.upstream.f();
        }

        @Override
        public void h() {
            this.cancelled = true;
            this.upstream.h();
            this.inners.h();
            // The errors are cleared only after upstream and inners are disposed.
            this.errors.d();
        }

        @Override
        public int i(int mode) {
            // Only the bit 2 of the requested mode is granted.
            return mode & 2;
        }

        @Override
        public Object poll() {
            // always null
            return null;
        }

        @Override
        public boolean isEmpty() {
            // always empty
            return true;
        }

        @Override
        public void clear() {}

        final class InnerCompletableObserver extends AtomicReference implements qq.d_2, rq.c_2 {

            @Override
            public void d(rq.c_2 d) {
                uq.b_2.s(this, d);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void a() {
                innerComplete(this);
            }

            @Override
            public boolean f() {
                return uq.b_2.i((rq.c_2) get());
            }

            @Override
            public void h() {
                uq.b_2.a(this);
            }
        }
    }
}
