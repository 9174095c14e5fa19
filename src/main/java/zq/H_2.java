package zq;

import java.util.Objects;

public final class H_2 extends b_2 {
    final tq.h_2 c;

    public H_2(qq.i_2 source, tq.h_2 handler) {
        super(source);
        this.c = handler;
    }

    @Override
    public final void h0(ot.b_2 subscriber) {
        // main delivers to downstream only through this Pq.a_2 wrapper.
        Pq.a_2 serialized = new Pq.a_2(subscriber);
        Mq.a_2 processor = Mq.c_2.s0(8).q0();
        ot.a_2 whenSource;
        try {
            Object result = this.c.apply(processor);
            // A handler that throws or returns null ends the call here, and upstream is never
            // subscribed.
            Objects.requireNonNull(result, "handler returned a null Publisher");
            whenSource = (ot.a_2) result;
        } catch (Throwable t) {
            sq.a_2.b(t);
            Hq.d_2.f(t, subscriber);
            return;
        }
        E_2 receiver = new E_2(this.b);
        a_2 main = new a_2(serialized, processor, receiver);
        // receiver.d must be set before anything can signal the receiver.
        receiver.d = main;
        subscriber.e(main);
        whenSource.b(receiver);
        // This call makes the first subscription to the source; later ones follow signals from
        // whenSource.
        receiver.c(0);
    }

    static final class a_2 extends F_2 {
        a_2(ot.b_2 downstream, Mq.a_2 processor, ot.c_2 receiver) {
            super(downstream, processor, receiver);
        }

        @Override
        public final void onError(Throwable t) {
            // Errors go to the processor, not downstream, so whenSource decides whether a
            // resubscription follows.
            j(t);
        }

        @Override
        public final void a() {
            // Completion stops the signal source before ending downstream.
            this.z.cancel();
            this.i.a();
        }
    }
}
