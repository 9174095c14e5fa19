/*
 * Buffers items from an upstream Flowable, which is asked for an unlimited number of items, and
 * passes them downstream only as fast as downstream requests them. The subscriber keeps a
 * single-producer queue that is bounded or linked and growing, depending on the unbounded flag.
 * When the bounded queue refuses an item, upstream is cancelled, the overflow callbacks run and a
 * MissingBackpressureException ends the stream. Items normally go out in drain, which the
 * inherited atomic counter limits to one emitting thread at a time. If downstream fused, it polls
 * the queue itself, and onNext only signals that an item is ready.
 */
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

public final class FlowableOnBackpressureBuffer extends AbstractFlowableWithUpstream {
    /**
     * Passed to the queue as its capacity; for the linked queue it is the size of each array
     * chunk, not a limit.
     */
    final int bufferSize;
    final boolean unbounded;
    /**
     * When true, a stored error waits until every buffered item has been sent; when false, the
     * error clears the buffer and goes out at once.
     */
    final boolean delayError;
    final Action onOverflow;
    final Consumer onDropped;

    public FlowableOnBackpressureBuffer(Flowable source, int capacity, boolean unbounded, boolean delayError, Action onOverflow, Consumer onDropped) {
        super(source);
        this.bufferSize = capacity;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
        this.onDropped = onDropped;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureBufferSubscriber(subscriber, this.bufferSize, this.unbounded, this.delayError, this.onOverflow, this.onDropped));
    }

    static final class BackpressureBufferSubscriber extends BasicIntQueueSubscription implements FlowableSubscriber {
        final Subscriber downstream;
        Subscription upstream;
        final Consumer onDropped;
        final Action onOverflow;
        final SimplePlainQueue queue;
        final boolean delayError;
        final AtomicLong requested = new AtomicLong();
        volatile boolean done;
        Throwable error;
        volatile boolean cancelled;
        boolean outputFused;

        BackpressureBufferSubscriber(Subscriber downstream, int capacity, boolean unbounded, boolean delayError, Action onOverflow, Consumer onDropped) {
            this.downstream = downstream;
            this.onOverflow = onOverflow;
            this.delayError = delayError;
            this.onDropped = onDropped;
            // SpscLinkedArrayQueue grows by adding chunks, so offer never fails on it;
            // SpscArrayQueue refuses items once it is full.
            this.queue = unbounded ? new SpscLinkedArrayQueue(capacity) : new SpscArrayQueue(capacity);
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // downstream.onSubscribe runs first so downstream can request or fuse before any
                // item arrives; asking upstream for Long.MAX_VALUE means the queue, not upstream,
                // absorbs any gap against downstream's requests.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(Object value) {
            // offer fails only on a full bounded queue. Then onOverflow runs and the item that did
            // not fit goes to onDropped; if onOverflow throws, onDropped is skipped, and the
            // thrown exception becomes the cause of the MissingBackpressureException.
            if (!this.queue.offer(value)) {
                this.upstream.cancel();
                Throwable error = new MissingBackpressureException("Buffer is full");
                try {
                    this.onOverflow.run();
                    this.onDropped.accept(value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    error.initCause(ex);
                }
                onError(error);
                return;
            }
            // In output-fused mode the downstream polls the queue itself, so null only serves as a
            // wake-up.
            if (this.outputFused) {
                this.downstream.onNext(null);
            } else {
                drain();
            }
        }

        @Override
        public final void onError(Throwable t) {
            // error is written before done is set to true, because drain reads done first and then
            // error.
            this.error = t;
            this.done = true;
            if (this.outputFused) {
                this.downstream.onError(t);
            } else {
                drain();
            }
        }

        @Override
        public final void onComplete() {
            this.done = true;
            if (this.outputFused) {
                this.downstream.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public final void request(long n) {
            // Demand is ignored in output-fused mode and for any n that SubscriptionHelper.validate
            // rejects.
            if (!this.outputFused && SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this.requested, n);
                drain();
            }
        }

        @Override
        public final void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // If no drain is running (the counter was 0), the buffer is cleared here;
                // otherwise the running drain sees cancelled in checkTerminated and clears it. The
                // counter stays raised, so any later drain returns without emitting.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        void drain() {
            // Work-in-progress loop: only the caller that raises the counter from 0 emits. Calls
            // made meanwhile only raise the counter, and missed counts them so the outer loop runs
            // again before it exits.
            if (getAndIncrement() == 0) {
                SimplePlainQueue queue = this.queue;
                Subscriber downstream = this.downstream;
                int missed = 1;
                while (!checkTerminated(this.done, queue.isEmpty(), downstream)) {
                    long requested = this.requested.get();
                    long emitted = 0;
                    while (true) {
                        boolean empty = false;
                        // The inner loop ends when emitted reaches the demand read at the start;
                        // with 3 requested and 5 buffered, 3 go out and 2 wait for the next
                        // request.
                        if (emitted == requested) {
                            break;
                        }
                        // done is read before polling; if it was already true and poll then finds
                        // nothing, no later item can arrive, so it is safe to terminate.
                        boolean done = this.done;
                        Object value = queue.poll();
                        if (value == null) {
                            empty = true;
                        }
                        if (checkTerminated(done, empty, downstream)) {
                            return;
                        }
                        if (empty) {
                            break;
                        }
                        downstream.onNext(value);
                        emitted++;
                    }
                    // Once demand is used up, a buffer that is both empty and done still
                    // terminates now instead of waiting for another request.
                    if (emitted == requested && checkTerminated(this.done, queue.isEmpty(), downstream)) {
                        return;
                    }
                    // Demand of Long.MAX_VALUE means unbounded and is never lowered.
                    if (emitted != 0 && requested != Long.MAX_VALUE) {
                        this.requested.addAndGet(-emitted);
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }

        /**
         * Returns true when emission must stop: after cancel (the buffer is cleared), or when done
         * and a terminal signal has been sent. With delayError, buffered items go out before the
         * error or the completion. Without delayError, an error clears the buffer and goes out at
         * once, while completion still waits for an empty buffer.
         */
        boolean checkTerminated(boolean done, boolean empty, Subscriber subscriber) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            if (done) {
                if (this.delayError) {
                    if (empty) {
                        Throwable error = this.error;
                        if (error != null) {
                            subscriber.onError(error);
                        } else {
                            subscriber.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable error = this.error;
                    if (error != null) {
                        this.queue.clear();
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
            // Only a mode with bit 2 set turns on outputFused; after that, poll, clear and isEmpty
            // act directly on the queue.
            if ((mode & 2) == 0) {
                return 0;
            }
            this.outputFused = true;
            return 2;
        }

        @Override
        public final Object poll() {
            return this.queue.poll();
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final boolean isEmpty() {
            return this.queue.isEmpty();
        }
    }
}
