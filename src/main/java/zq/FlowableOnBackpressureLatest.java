package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscriber;

public final class D_2 extends b_2 {
    final Consumer c;

    public D_2(Flowable source, Consumer onDropped) {
        super(source);
        this.c = onDropped;
    }

    @Override
    protected final void subscribeActual(Subscriber subscriber) {
        this.b.subscribe(new a_2(subscriber, this.c));
    }

    static final class a_2 extends zq.a_2 {
        final Consumer h;

        a_2(Subscriber downstream, Consumer onDropped) {
            super(downstream);
            this.h = onDropped;
        }

        @Override
        public final void onNext(Object value) {
            // The new value replaces what g held; a replaced non-null value goes to onDropped when
            // one is given.
            Object previous = this.g.getAndSet(value);
            Consumer onDropped = this.h;
            if (onDropped != null && previous != null) {
                // If onDropped throws, upstream is cancelled and that error goes downstream.
                try {
                    onDropped.accept(previous);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    this.b.cancel();
                    this.a.onError(t);
                }
            }
            d();
        }
    }
}
