package zq;

public final class D_2 extends b_2 {
    final tq.f_2 c;

    public D_2(qq.i_2 source, tq.f_2 onDropped) {
        super(source);
        this.c = onDropped;
    }

    @Override
    protected final void h0(ot.b_2 subscriber) {
        this.b.g0(new a_2(subscriber, this.c));
    }

    static final class a_2 extends zq.a_2 {
        final tq.f_2 h;

        a_2(ot.b_2 downstream, tq.f_2 onDropped) {
            super(downstream);
            this.h = onDropped;
        }

        @Override
        public final void c(Object value) {
            // The new value replaces what g held; a replaced non-null value goes to onDropped when
            // one is given.
            Object previous = this.g.getAndSet(value);
            tq.f_2 onDropped = this.h;
            if (onDropped != null && previous != null) {
                // If onDropped throws, upstream is cancelled and that error goes downstream.
                try {
                    onDropped.accept(previous);
                } catch (Throwable t) {
                    sq.a_2.b(t);
                    this.b.cancel();
                    this.a.onError(t);
                }
            }
            d();
        }
    }
}
