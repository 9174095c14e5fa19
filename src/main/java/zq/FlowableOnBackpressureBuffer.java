package zq;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Upstream is asked for Long.MAX_VALUE at subscribe, so only the buffer absorbs the gap between
 * upstream pace and downstream demand.
 */
public final class A_2 extends b_2 {
    final int c;
    final boolean d;
    final boolean e;
    final Action f;
    final Consumer g;

    public A_2(Flowable source, int capacity, boolean unbounded, boolean delayError, Action onOverflow, Consumer onDropped) {
        super(source);
        this.c = capacity;
        this.d = unbounded;
        this.e = delayError;
        this.f = onOverflow;
        this.g = onDropped;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.b.subscribe(new a_2(subscriber, this.c, this.d, this.e, this.f, this.g));
    }

    static final class a_2 extends BasicIntQueueSubscription implements FlowableSubscriber {
        final Subscriber a;
        Subscription f;
        final Consumer e;
        final Action d;
        final SimplePlainQueue b;
        final boolean c;
        final AtomicLong y = new AtomicLong();
        volatile boolean h;
        Throwable i;
        volatile boolean g;
        boolean z;

        a_2(Subscriber downstream, int capacity, boolean unbounded, boolean delayError, Action onOverflow, Consumer onDropped) {
            this.a = downstream;
            this.d = onOverflow;
            this.c = delayError;
            this.e = onDropped;
            // Which queue type is used depends on the unbounded flag; both receive the capacity.
            this.b = unbounded ? new SpscLinkedArrayQueue(capacity) : new SpscArrayQueue(capacity);
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.f, subscription)) {
                this.f = subscription;
                // Downstream gets this object before upstream is asked for values, so it can
                // request or cancel first.
                this.a.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(Object value) {
            if (!this.b.offer(value)) {
                // On a full buffer, upstream is cancelled first, then onOverflow runs, then
                // onDropped gets the rejected value. If onOverflow throws, onDropped is skipped
                // and the thrown error becomes the cause.
                this.f.cancel();
                Throwable error = new MissingBackpressureException("Buffer is full");
                try {
                    this.d.run();
                    this.e.accept(value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    error.initCause(ex);
                }
                onError(error);
                return;
            }
            // In z mode the downstream polls the queue itself, so null only serves as a wake-up.
            if (this.z) {
                this.a.onNext(null);
            } else {
                h();
            }
        }

        @Override
        public final void onError(Throwable t) {
            // The error is stored before the done flag is set, so a drain that sees done also sees
            // the error.
            this.i = t;
            this.h = true;
            if (this.z) {
                this.a.onError(t);
            } else {
                h();
            }
        }

        @Override
        public final void onComplete() {
            this.h = true;
            if (this.z) {
                this.a.onComplete();
            } else {
                h();
            }
        }

        @Override
        public final void request(long n) {
            // Demand is ignored in z mode and for any n that SubscriptionHelper.validate rejects.
            if (!this.z && SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this.y, n);
                h();
            }
        }

        @Override
        public final void cancel() {
            if (!this.g) {
                this.g = true;
                this.f.cancel();
                // The queue is cleared here only if no drain is running; otherwise the drain sees
                // the cancelled flag and clears it.
                if (!this.z && getAndIncrement() == 0) {
                    this.b.clear();
                }
            }
        }

        void h() {
            // Only one caller drains at a time; callers arriving meanwhile raise the counter, and
            // the loop runs again for them.
            if (getAndIncrement() == 0) {
                SimplePlainQueue queue = this.b;
                Subscriber downstream = this.a;
                int missed = 1;
                while (!f(this.h, queue.isEmpty(), downstream)) {
                    long requested = this.y.get();
                    long emitted = 0;
                    while (true) {
                        boolean empty = false;
                        // Example: with 3 requested and 5 queued, 3 are emitted, requested drops
                        // to 0, and 2 wait for the next request.
                        if (emitted == requested) {
                            break;
                        }
                        boolean done = this.h;
                        Object value = queue.poll();
                        if (value == null) {
                            empty = true;
                        }
                        if (f(done, empty, downstream)) {
                            return;
                        }
                        if (empty) {
                            break;
                        }
                        downstream.onNext(value);
                        emitted++;
                    }
                    // Once demand is used up, the terminal state is still checked, so completion
                    // doesn't wait for another request.
                    if (emitted == requested && f(this.h, queue.isEmpty(), downstream)) {
                        return;
                    }
                    // A Long.MAX_VALUE request counts as unbounded and is never decremented.
                    if (emitted != 0 && requested != Long.MAX_VALUE) {
                        this.y.addAndGet(-emitted);
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }

        boolean f(boolean done, boolean empty, Subscriber subscriber) {
            // Cancellation takes precedence over any terminal signal and drops buffered values.
            if (this.g) {
                this.b.clear();
                return true;
            }
            if (done) {
                // In delayed mode, error or completion is sent only once the buffer is empty.
                if (this.c) {
                    if (empty) {
                        Throwable error = this.i;
                        if (error != null) {
                            subscriber.onError(error);
                        } else {
                            subscriber.onComplete();
                        }
                        return true;
                    }
                } else {
                    // In eager mode an error drops buffered values at once, but completion still
                    // waits for an empty buffer.
                    Throwable error = this.i;
                    if (error != null) {
                        this.b.clear();
                        subscriber.onError(error);
                        return true;
                    }
                    if (empty) {
                        subscriber.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int requestFusion(int mode) {
            // Only a mode with bit 2 set turns on z; after that, poll, clear and isEmpty act
            // directly on the queue.
            if ((mode & 2) == 0) {
                return 0;
            }
            this.z = true;
            return 2;
        }

        @Override
        public final Object poll() {
            return this.b.poll();
        }

        @Override
        public final void clear() {
            this.b.clear();
        }

        @Override
        public final boolean isEmpty() {
            return this.b.isEmpty();
        }
    }
}
