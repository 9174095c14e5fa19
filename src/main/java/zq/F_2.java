package zq;

abstract class F_2 extends Hq.f_2 implements qq.l_2 {
    private long A;
    protected final Mq.a_2 y;
    protected final ot.b_2 i;
    protected final ot.c_2 z;

    F_2(ot.b_2 downstream, Mq.a_2 processor, ot.c_2 receiver) {
        super(false);
        this.i = downstream;
        this.y = processor;
        this.z = receiver;
    }

    @Override
    public final void e(ot.c_2 subscription) {
        i(subscription);
    }

    @Override
    public final void c(Object value) {
        // Counts values since the last resubscription.
        this.A++;
        this.i.c(value);
    }

    protected final void j(Object signal) {
        // The count is handed to h once and reset before the next signal is requested.
        i(Hq.d_2.INSTANCE);
        long produced = this.A;
        if (produced != 0) {
            this.A = 0L;
            h(produced);
        }
        // Asks for exactly one more signal, then pushes this one to the processor.
        this.z.o(1L);
        this.y.c(signal);
    }

    @Override
    public final void cancel() {
        // Cancelling also cancels the receiver, so no further resubscriptions start.
        super.cancel();
        this.z.cancel();
    }
}
