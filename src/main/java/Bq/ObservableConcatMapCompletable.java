/*
 * Maps each item of an Observable to a CompletableSource and runs these one at a time, in order,
 * completing the downstream once upstream is done and the last inner has completed.
 * subscribeActual first lets ScalarXMapZHelper try to handle the source; otherwise it subscribes a
 * ConcatMapCompletableObserver. That observer's drain loop polls the queue, done flag, upstream,
 * errors and disposed state it inherits from its base. The one reused inner observer reports back
 * through innerComplete and innerError, which clear active and call drain again. Gathered errors
 * reach the downstream when errorMode allows.
 */
package Bq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.SimpleQueue;

public final class ObservableConcatMapCompletable extends Completable {
    final Observable source;
    final Function mapper;
    final ErrorMode errorMode;
    final int prefetch;

    public ObservableConcatMapCompletable(Observable source, Function mapper, ErrorMode errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // A scalar source is handled entirely by ScalarXMapZHelper.tryAsCompletable, and source
        // is then never subscribed.
        if (!ScalarXMapZHelper.tryAsCompletable(source, mapper, observer)) {
            source.subscribe(new ConcatMapCompletableObserver(observer, mapper, errorMode, prefetch));
        }
    }

    static final class ConcatMapCompletableObserver extends ConcatMapXMainObserver {
        /**
         * True while a mapped source is subscribed and not yet finished; volatile because inner
         * callbacks can clear it on another thread while drain reads it.
         */
        volatile boolean active;
        final CompletableObserver downstream;
        final Function mapper;
        /**
         * One inner observer serves every mapped source in turn; its AtomicReference holds the
         * current inner Disposable.
         */
        final ConcatMapInnerObserver inner;

        ConcatMapCompletableObserver(CompletableObserver downstream, Function mapper, ErrorMode errorMode, int prefetch) {
            super(prefetch, errorMode);
            this.downstream = downstream;
            this.mapper = mapper;
            inner = new ConcatMapInnerObserver(this);
        }

        @Override
        void disposeInner() {
            inner.dispose();
        }

        @Override
        void drain() {
            // Only the caller that raises the counter from 0 runs the loop; any other caller just
            // adds a missed pass, which the loop repeats through decrementAndGet.
            if (getAndIncrement() != 0) {
                return;
            }
            AtomicThrowable errors = this.errors;
            ErrorMode errorMode = this.errorMode;
            SimpleQueue queue = this.queue;
            do {
                if (disposed) {
                    queue.clear();
                    return;
                }
                // IMMEDIATE stops at the first error, and BOUNDARY waits until the running inner
                // finishes. END never matches here, so its errors go out only through the
                // done-and-empty branch below.
                if (errors.get() != null && (errorMode == ErrorMode.IMMEDIATE || errorMode == ErrorMode.BOUNDARY && !active)) {
                    disposed = true;
                    queue.clear();
                    errors.tryTerminateConsumer(downstream);
                    return;
                }
                // start the next inner completable only when none is running
                if (!active) {
                    // Read before polling: if done was already true and poll then gives null, no
                    // item can still arrive, so terminating below cannot drop one.
                    boolean done = this.done;
                    CompletableSource source;
                    int empty;
                    try {
                        Object item = queue.poll();
                        if (item != null) {
                            Object mapped = mapper.apply(item);
                            Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                            source = (CompletableSource) mapped;
                            empty = 0;
                        } else {
                            source = null;
                            empty = 1;
                        }
                    } catch (Throwable ex) {
                        // A mapper failure ends the stream at once in every errorMode: upstream is
                        // disposed and the error is delivered straight away.
                        Exceptions.throwIfFatal(ex);
                        disposed = true;
                        queue.clear();
                        upstream.dispose();
                        errors.tryAddThrowableOrReport(ex);
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    // Upstream finished, the queue is drained and no inner is active.
                    // tryTerminateConsumer completes the downstream, or delivers the errors
                    // gathered under END.
                    if (done && empty != 0) {
                        disposed = true;
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    if (empty == 0) {
                        // Set before subscribing. If the inner completes synchronously,
                        // innerComplete() calls drain(), which only raises the counter from 1 to
                        // 2. decrementAndGet then gives 1 and this loop runs again instead of
                        // recursing.
                        active = true;
                        source.subscribe(inner);
                    }
                }
            } while (decrementAndGet() != 0);
        }

        @Override
        void onSubscribeDownstream() {
            downstream.onSubscribe(this);
        }

        void innerComplete() {
            active = false;
            drain();
        }

        void innerError(Throwable error) {
            // If the error is refused because errors are already terminated, nothing else runs.
            if (errors.tryAddThrowableOrReport(error)) {
                // Under END, upstream keeps running and later items are still mapped; in the other
                // modes no further items are wanted.
                if (errorMode != ErrorMode.END) {
                    this.upstream.dispose();
                }
                active = false;
                drain();
            }
        }

        static final class ConcatMapInnerObserver extends AtomicReference implements CompletableObserver {
            final ConcatMapCompletableObserver parent;

            ConcatMapInnerObserver(ConcatMapCompletableObserver parent) {
                this.parent = parent;
            }

            @Override
            public void onComplete() {
                parent.innerComplete();
            }

            /**
             * Called through disposeInner() when the parent is disposed or hits an IMMEDIATE error.
             */
            void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // replace rather than a set-once call, because the same observer subscribes to one
                // source after another and each new Disposable takes the previous one's place.
                DisposableHelper.replace(this, disposable);
            }

            @Override
            public void onError(Throwable error) {
                parent.innerError(error);
            }
        }
    }
}
