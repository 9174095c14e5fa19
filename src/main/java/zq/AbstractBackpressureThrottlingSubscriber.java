package zq;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps only the latest upstream value in g; subclasses decide in onNext what happens to the value
 * it replaces, then call d() to deliver as far as downstream demand allows.
 */
abstract class a_2 extends AtomicInteger implements FlowableSubscriber, Subscription {
    final Subscriber a;
    Subscription b;
    volatile boolean c;
    Throwable e;
    volatile boolean f;
    final AtomicLong y = new AtomicLong();
    final AtomicReference g = new AtomicReference();

    a_2(Subscriber downstream) {
        this.a = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.b, subscription)) {
            this.b = subscription;
            this.a.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public abstract void onNext(Object value);

    @Override
    public void onError(Throwable t) {
        this.e = t;
        this.c = true;
        d();
    }

    @Override
    public void onComplete() {
        this.c = true;
        d();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.y, n);
            d();
        }
    }

    @Override
    public void cancel() {
        if (!this.f) {
            this.f = true;
            this.b.cancel();
            if (getAndIncrement() == 0) {
                this.g.lazySet(null);
            }
        }
    }

    void d() {
        if (getAndIncrement() != 0) {
            return;
        }
        Subscriber downstream = this.a;
        int missed = 1;
        AtomicLong requested = this.y;
        AtomicReference current = this.g;
        for (;;) {
            long emitted = 0L;
            while (emitted != requested.get()) {
                boolean done = this.c;
                Object value = current.getAndSet(null);
                boolean empty = value == null;
                if (h(done, empty, downstream, current)) {
                    return;
                }
                if (empty) {
                    break;
                }
                downstream.onNext(value);
                emitted++;
            }
            if (emitted == requested.get() && h(this.c, current.get() == null, downstream, current)) {
                return;
            }
            if (emitted != 0L) {
                BackpressureHelper.produced(requested, emitted);
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    boolean h(boolean done, boolean empty, Subscriber downstream, AtomicReference current) {
        if (this.f) {
            current.lazySet(null);
            return true;
        }
        if (done) {
            Throwable error = this.e;
            if (error != null) {
                current.lazySet(null);
                downstream.onError(error);
                return true;
            } else if (empty) {
                downstream.onComplete();
                return true;
            }
        }
        return false;
    }
}
