/*
 * Observable operator that maps each upstream item to an ObservableSource and merges their items
 * into one downstream, optionally capping how many sources run at once. FlatMapMainObserver uses
 * itself as an AtomicInteger work counter: whoever raises it from 0 emits directly or runs
 * drainLoop, and other threads enqueue and bump the count. Values of Supplier sources go to one
 * shared queue, values of real sources to per-inner queues, and the inner array is swapped
 * copy-on-write by compareAndSet. With a cap, extra sources wait in pendingQueue until replenish
 * subscribes them as slots free up.
 */
package rx.operators2;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream value into an ObservableSource and merges the emissions of these sources.
 */
public final class FlatMapObservable extends Cq.AbstractObservableWithUpstream {

    final Function mapper;

    final boolean delayErrors;

    /**
     * Integer.MAX_VALUE means unbounded: no pendingQueue is created and activeSources is never
     * counted.
     */
    final int maxConcurrency;

    /**
     * Capacity hint for the linked queues created to buffer values that could not be emitted at
     * once.
     */
    final int prefetch;

    public FlatMapObservable(ObservableSource source, Function mapper, boolean delayErrors, int maxConcurrency, int prefetch) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // When the upstream is itself a Supplier, this maps its single value and subscribes to the
        // result directly, skipping the merge observer.
        if (ObservableScalarXMap.tryScalarXMapSubscribe(source, observer, mapper)) {
            return;
        }

        source.subscribe(new FlatMapMainObserver(observer, mapper, delayErrors, maxConcurrency, prefetch));
    }

    static final class FlatMapMainObserver extends AtomicInteger implements Disposable, Observer {

        final Observer downstream;

        /**
         * Active inners; the array is only ever replaced whole through compareAndSet, never
         * changed in place.
         */
        final AtomicReference<FlatMapInner[]> inners;

        final boolean delayErrors;

        final int maxConcurrency;

        /**
         * Id given to the next FlatMapInner; it grows by one for each non-scalar source
         * subscribed.
         */
        long uniqueId;
        /**
         * Array index at which the next drain pass starts, so emission round-robins instead of
         * always favouring the first inner.
         */
        int lastIndex;

        Disposable upstream;
        // 已调度扫描的源数量
        int activeSources;

        /**
         * Created lazily for scalar values that could not be emitted right away; filled by
         * tryEmitScalar and emptied by drainLoop.
         */
        volatile SimplePlainQueue queue;

        final int prefetch;

        /**
         * Sources waiting for a free slot once the cap is reached; read and written only inside
         * synchronized(this).
         */
        Queue pendingQueue;

        volatile boolean done;
        volatile boolean cancelled;

        final AtomicThrowable errors;

        final Function mapper;

        /**
         * Two distinct empty arrays told apart by identity: EMPTY_INNERS means no active inner,
         * while TERMINATED_INNERS marks disposal, after which no inner may be added.
         */
        static final FlatMapInner[] EMPTY_INNERS = new FlatMapInner[0];
        static final FlatMapInner[] TERMINATED_INNERS = new FlatMapInner[0];

        /**
         * Parameter tryNext sets delayErrors and parameter attempts sets prefetch.
         */
        FlatMapMainObserver(Observer downstream, Function mapper, boolean tryNext, int maxConcurrency, int attempts) {
            this.errors = new AtomicThrowable();
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = tryNext;
            this.maxConcurrency = maxConcurrency;
            this.prefetch = attempts;
            if (maxConcurrency != Integer.MAX_VALUE) {
                // Only an initial capacity; ArrayDeque grows, so any number of sources can wait.
                this.pendingQueue = new ArrayDeque(maxConcurrency);
            }
            this.inners = new AtomicReference(EMPTY_INNERS);
        }

        @Override
        public void onSubscribe(Disposable sub) {
            if (DisposableHelper.validate(this.upstream, sub)) {
                this.upstream = sub;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            // Items are ignored after a terminal upstream signal or after a mapper failure has set
            // done through onError.
            if (this.done) {
                return;
            }

            ObservableSource cs;

            try {
                Object apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
                cs = (ObservableSource) apply;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.upstream.dispose();
                onError(e);
                return;
            }

            // Reserves a slot; when all maxConcurrency slots are taken, the source is parked.
            // Example with a cap of 2: A and B take both slots, C waits, and when A finishes,
            // replenish polls C into A's slot.
            if (this.maxConcurrency != Integer.MAX_VALUE) {
                synchronized (this) {
                    if (this.activeSources == this.maxConcurrency) {
                        this.pendingQueue.offer(cs);
                        return;
                    }
                    this.activeSources++;
                }
            }

            subscribeInner(cs);
        }

        void subscribeInner(ObservableSource cs) {
            boolean reentrant;
            // scalar sources are emitted directly; pending sources take their place
            while (cs instanceof Supplier) {
                // Scalar sources never create an inner. If the value was only queued (false) or
                // there is no cap to manage, stop here; otherwise the slot just used passes to the
                // next pending source.
                if (!tryEmitScalar((Supplier) cs) || this.maxConcurrency == Integer.MAX_VALUE) {
                    return;
                }
                synchronized (this) {
                    cs = (ObservableSource) this.pendingQueue.poll();
                    // With no pending source the slot is released, and drain runs so that a
                    // finished upstream with nothing left can terminate.
                    if (cs == null) {
                        this.activeSources--;
                        reentrant = true;
                    } else {
                        reentrant = false;
                    }
                }
                if (reentrant) {
                    drain();
                    return;
                }
            }

            // Only non-scalar sources get here; the inner is registered before subscribing so
            // drainLoop can already see its queue and its done flag.
            FlatMapInner inner = new FlatMapInner(this, this.uniqueId++);
            if (addInner(inner)) {
                cs.subscribe(inner);
            }
        }

        /**
         * Copy-on-write append, retried until compareAndSet wins; after disposal the inner is
         * cancelled and false tells the caller not to subscribe.
         */
        boolean addInner(FlatMapInner inner) {
            FlatMapInner[] oldInner;
            FlatMapInner[] newInner;
            do {
                oldInner = (FlatMapInner[]) this.inners.get();
                if (oldInner == TERMINATED_INNERS) {
                    inner.cancel();
                    return false;
                }
                int n = oldInner.length;
                newInner = new FlatMapInner[n + 1];
                System.arraycopy(oldInner, 0, newInner, 0, n);
                newInner[n] = inner;
            } while (!this.inners.compareAndSet(oldInner, newInner));
            return true;
        }

        /**
         * Returns true when the caller may carry on with the next pending source, and false when
         * the value was queued while another thread holds the drain. A failing supplier is
         * recorded and drained, and a null value is skipped.
         */
        boolean tryEmitScalar(Supplier value) {
            Object v;
            try {
                v = value.get();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                errors.tryAddThrowableOrReport(ex);
                drain();
                return true;
            }

            if (v == null) {
                return true;
            }

            // Fast path: if nobody is draining, claim the counter and emit on this thread; if no
            // other work came in meanwhile, the count drops back to 0 and nothing more is needed.
            if (get() == 0 && compareAndSet(0, 1)) {
                this.downstream.onNext(v);
                if (decrementAndGet() == 0) {
                    return true;
                }
            } else {
                SimplePlainQueue q = this.queue;
                if (q == null) {
                    // Unbounded mode gets a growable linked queue; capped mode gets a
                    // fixed-capacity SpscArrayQueue sized by maxConcurrency.
                    if (this.maxConcurrency == Integer.MAX_VALUE) {
                        q = new SpscLinkedArrayQueue(this.prefetch);
                    } else {
                        q = new SpscArrayQueue(this.maxConcurrency);
                    }
                    this.queue = q;
                }

                q.offer(v);
                // A non-zero previous count means another thread is draining and will pick up the
                // queued value.
                if (getAndIncrement() != 0) {
                    return false;
                }
            }

            // Reached either after the fast path found more work pending or after this thread
            // claimed the counter; either way this thread now drains.
            drainLoop();
            return true;
        }

        /**
         * Same fast-path or queue split as for scalars, but the fallback queue belongs to this
         * inner, so each source keeps its own order.
         */
        void innerNext(Object v, FlatMapInner inner) {
            if (this.get() == 0 && compareAndSet(0, 1)) {
                this.downstream.onNext(v);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue q = inner.queue;
                if (q == null) {
                    q = new SpscLinkedArrayQueue(prefetch);
                    inner.queue = q;
                }

                q.offer(v);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        /**
         * n is the number of freed slots; each goes to the next pending source, or is released by
         * decrementing activeSources when none waits. Example: n=2 with one pending source, so the
         * first pass subscribes it and the second decrements activeSources.
         */
        void replenish(int n) {
            for (; n != 0; --n) {
                ObservableSource cs;
                synchronized (this) {
                    cs = (ObservableSource) this.pendingQueue.poll();
                    if (cs == null) {
                        this.activeSources--;
                        continue;
                    }
                }

                subscribeInner(cs);
            }
        }

        /**
         * A second terminal signal goes to the global handler; otherwise the error is recorded and
         * drain decides, according to delayErrors, when to report it.
         */
        @Override
        public void onError(Throwable e) {
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }

            if (this.errors.tryAddThrowableOrReport(e)) {
                this.done = true;
                drain();
            }
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            drain();
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        /**
         * Only the disposeAll call that swaps in TERMINATED_INNERS returns true, so errors
         * collected so far are reported to the global handler once.
         */
        @Override
        public void dispose() {
            this.cancelled = true;
            if (disposeAll()) {
                this.errors.tryTerminateAndReport();
            }
        }

        /**
         * Disposes the upstream on every call but cancels inners only once, and returns whether
         * this call did the cancelling.
         */
        boolean disposeAll() {
            this.upstream.dispose();
            FlatMapInner[] s = this.inners.getAndSet(TERMINATED_INNERS);
            if (s != TERMINATED_INNERS) {
                for (FlatMapInner inner : s) {
                    inner.cancel();
                }
                return true;
            }
            return false;
        }

        /**
         * Serializes draining: only the caller that raises the counter from 0 runs the loop, and
         * the others just leave a missed mark.
         */
        void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        void drainLoop() {
            Observer actual = this.downstream;

            // missed is subtracted from the counter at the end of each pass; a non-zero result
            // means signals arrived during the pass, so another pass runs.
            int missed = 1;

            for (; ; ) {
                if (checkTerminated()) {
                    return;
                }

                SimplePlainQueue svq = this.queue;

                int svqProcessConsumed = 0;

                // Queued scalar values are emitted before any inner queue.
                if (svq != null) {
                    for (; ; ) {
                        if (checkTerminated()) {
                            return;
                        }

                        Object o = svq.poll();

                        if (o == null) {
                            break;
                        }

                        actual.onNext(o);

                        svqProcessConsumed++;
                    }
                }

                // Each queued scalar held a slot, so emitting it frees that slot for a pending
                // source before the loop restarts.
                if (svqProcessConsumed != 0) {
                    if (this.maxConcurrency != Integer.MAX_VALUE) {
                        replenish(svqProcessConsumed);
                    }
                    // do not process other sources, just replenish them if needed
                    continue;
                }

                // done is read before the queues and the inner array, so seeing it set with
                // everything empty means no further value can arrive.
                boolean d = this.done;
                SimpleQueue vq = this.queue;

                FlatMapInner[] a = inners.get();
                int n = a.length;

                int pendingCount = 0;
                if (this.maxConcurrency != Integer.MAX_VALUE) {
                    synchronized (this) {
                        pendingCount = this.pendingQueue.size();
                    }
                }

                // Termination needs upstream done, no queued scalars, no active inners and no
                // waiting source; tryTerminateConsumer then sends onComplete or the collected
                // error.
                if (d && (vq == null || vq.isEmpty()) && n == 0 && pendingCount == 0) {
                    errors.tryTerminateConsumer(actual);
                    return;
                }

                int innerCompleted = 0;
                if (n != 0) {
                    // Resumes at lastIndex, clamped because inners may have been removed since the
                    // last pass.
                    int j = Math.min(n - 1, this.lastIndex);

                    sourceLoop:
                    for (int i = 0; i < n; i++) {
                        if (checkTerminated()) {
                            return;
                        }

                        FlatMapInner inner = a[j];

                        vq = inner.queue;
                        if (vq != null) {
                            for (; ; ) {
                                Object o;

                                // poll on a fused source queue can throw; the failing inner is
                                // then cancelled, its error recorded, and it counts as finished.
                                try {
                                    o = vq.poll();
                                } catch (Throwable ex) {
                                    Exceptions.throwIfFatal(ex);
                                    inner.cancel();
                                    this.errors.tryAddThrowableOrReport(ex);
                                    if (checkTerminated()) {
                                        return;
                                    }
                                    removeInner(inner);
                                    innerCompleted++;
                                    j++;
                                    if (j == n) {
                                        j = 0;
                                    }
                                    continue sourceLoop;
                                }

                                if (o == null) {
                                    break;
                                }

                                actual.onNext(o);

                                if (checkTerminated()) {
                                    return;
                                }
                            }
                        }

                        // done is read before the queue is read again, so values enqueued just
                        // before completion are not missed.
                        d = inner.done;
                        vq = inner.queue;

                        if (d && (vq == null || vq.isEmpty())) {
                            removeInner(inner);
                            innerCompleted++;
                        }

                        j++;
                        if (j == n) {
                            j = 0;
                        }
                    }

                    lastIndex = j;
                }

                // Finished inners free slots; loop again, since replenish may have subscribed
                // sources that already produced values.
                if (innerCompleted != 0) {
                    if (this.maxConcurrency != Integer.MAX_VALUE) {
                        replenish(innerCompleted);
                    }
                    continue;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Stops the loop when disposed, or in immediate-error mode as soon as any error is
         * recorded; the latter also cancels everything and delivers the error.
         */
        boolean checkTerminated() {
            if (this.cancelled) {
                return true;
            }
            Throwable ex = (Throwable) this.errors.get();
            if (!delayErrors && ex != null) {
                disposeAll();
                this.errors.tryTerminateConsumer(this.downstream);
                return true;
            }
            return false;
        }

        /**
         * Copy-on-write removal that does nothing if the inner is absent, for example after
         * disposal swapped in TERMINATED_INNERS.
         */
        void removeInner(FlatMapInner inner) {
            FlatMapInner[] enter;
            FlatMapInner[] next;
            do {
                enter = (FlatMapInner[]) this.inners.get();
                int n = enter.length;

                int j = -1;
                for (int i = 0; i < n; i++) {
                    if (enter[i] == inner) {
                        j = i;
                        break;
                    }
                }

                if (j < 0) {
                    return;
                }

                // Removing the last inner yields the shared EMPTY_INNERS rather than a new empty
                // array.
                if (n == 1) {
                    next = EMPTY_INNERS;
                } else {
                    next = new FlatMapInner[n - 1];
                    System.arraycopy(enter, 0, next, 0, j);
                    System.arraycopy(enter, j + 1, next, j, n - j - 1);
                }
            } while (!this.inners.compareAndSet(enter, next));
        }
    }

    /**
     * Subscriber to one mapped source; as an AtomicReference it holds that source's Disposable for
     * cancel, and index is the id taken from uniqueId.
     */
    static final class FlatMapInner extends AtomicReference implements Observer {

        final FlatMapMainObserver parent;

        final long index;

        volatile boolean done;

        volatile SimpleQueue queue;
        /**
         * 0 for plain onNext delivery, 1 for sync fusion, 2 for async fusion, as returned by
         * requestFusion.
         */
        int fusionMode;

        FlatMapInner(FlatMapMainObserver parent, long index) {
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.setOnce(this, s)) {
                if (s instanceof QueueDisposable) {

                    QueueFuseable qd = (QueueDisposable) s;

                    // BOUNDARY says poll may run on another thread, so sources that do work inside
                    // poll can decline fusion.
                    int m = qd.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);
                    // Sync fusion makes the source itself the complete queue, so the inner is
                    // marked done at once and drained; no onNext follows.
                    if (m == 1) {
                        this.fusionMode = m;
                        this.queue = qd;
                        this.done = true;
                        this.parent.drain();
                        return;
                    }
                    // With result 2, values are polled from qd and each later onNext only triggers
                    // a drain.
                    if (m == 2) {
                        this.fusionMode = m;
                        this.queue = qd;
                    }
                }
            }
        }

        @Override
        public void onNext(Object t) {
            // Unfused values go through innerNext's fast path or this inner's queue.
            if (fusionMode == 0) {
                this.parent.innerNext(t, this);
            } else {
                this.parent.drain();
            }
        }

        @Override
        public void onError(Throwable e) {
            // In immediate-error mode the whole operator is cancelled here; done is still set so
            // that a delaying drain can remove this inner.
            if (this.parent.errors.tryAddThrowableOrReport(e)) {
                if (!this.parent.delayErrors) {
                    this.parent.disposeAll();
                }
                this.done = true;
                this.parent.drain();
            }
        }

        @Override
        public void onComplete() {
            // Completion only marks done; drainLoop removes the inner once its queue is empty and
            // then replenishes its slot.
            this.done = true;
            this.parent.drain();
        }

        public void cancel() {
            DisposableHelper.dispose(this);
        }
    }
}
