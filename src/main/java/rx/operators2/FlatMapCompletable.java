/*
 * Observable operator that maps each upstream item to a CompletableSource, subscribes to all of
 * them at once and passes downstream only completion or an error. The observer's int counter
 * starts at 1 for the upstream and gains one per inner source. Upstream completion and each inner
 * completion lower it, and when it reaches zero downstream is terminated through the shared
 * AtomicThrowable. Inner observers sit in a CompositeDisposable so that an error or disposal can
 * cancel them together. With delayErrors, errors are collected and reported only when the counter
 * drains; without it, the first error cancels everything at once.
 */
package rx.operators2;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream value into a CompletableSource and completes once the upstream and all of
 * these sources have completed.
 */
public final class FlatMapCompletable extends Cq.AbstractObservableWithUpstream {

    /**
     * Must return a non-null CompletableSource; the cast sits inside the try in onNext, so a wrong
     * type is routed to onError like a mapper exception.
     */
    final Function mapper;

    /**
     * True keeps errors until the upstream and every inner have terminated; false ends the stream
     * on the first error.
     */
    final boolean delayErrors;

    public FlatMapCompletable(ObservableSource source, Function mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer o) {
        source.subscribe(new FlatMapCompletableObserver(o, mapper, delayErrors));
    }

    static final class FlatMapCompletableObserver extends BasicIntQueueDisposable implements Observer {

        Disposable upstream;

        final Observer downstream;

        final Function mapper;

        final boolean delayErrors;

        final AtomicThrowable errors;

        volatile boolean cancelled;

        final CompositeDisposable inners;

        FlatMapCompletableObserver(Observer o, Function mapper, boolean delayErrors) {
            this.downstream = o;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inners = new CompositeDisposable();
            // The initial 1 stands for the upstream itself, so downstream cannot terminate before
            // the upstream's own onComplete, even if every inner finishes first.
            lazySet(1);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            CompletableSource cs;

            try {
                Object apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                cs = (CompletableSource) apply;
            } catch (Throwable e) {
                // A throwing or null-returning mapper disposes the upstream first, so no further
                // items arrive, and then fails like any other error.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // Incremented before subscribing, so a source that completes synchronously inside
            // subscribe cannot drive the count to zero early. Example: count 1, item arrives
            // giving 2, inner completes giving 1, upstream completes giving 0, and downstream
            // completes.
            getAndIncrement();

            InnerCompletableObserver inner = new InnerCompletableObserver();

            // Once cancelled, or once inners has been disposed, add returns false and the source
            // is never subscribed.
            if (!this.cancelled && this.inners.add(inner)) {
                cs.subscribe(inner);
            }
        }

        void innerError(InnerCompletableObserver inner, Throwable error) {
            this.inners.delete(inner);
            onError(error);
        }

        void innerComplete(InnerCompletableObserver inner) {
            this.inners.delete(inner);
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // tryAddThrowableOrReport returns false after the error container has been terminated,
            // and the error then goes to the global RxJava error handler instead.
            if (errors.tryAddThrowableOrReport(t)) {
                if (delayErrors) {
                    // In delay mode an error counts as one finished participant, so it decrements
                    // just like a completion.
                    if (decrementAndGet() == 0) {
                        errors.tryTerminateConsumer(downstream);
                    }
                } else {
                    // Setting cancelled stops onNext from subscribing inners that arrive while
                    // disposal is under way.
                    cancelled = true;
                    upstream.dispose();
                    inners.dispose();
                    errors.tryTerminateConsumer(downstream);
                }
            }
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                errors.tryTerminateConsumer(downstream);
            }
        }

        /**
         * Reflects only the upstream Disposable, which both dispose and the immediate-error path
         * dispose.
         */
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.cancelled = true;
            this.upstream.dispose();
            this.inners.dispose();
            // Terminating the container keeps later errors from reaching downstream; errors
            // already collected go to the global handler.
            this.errors.tryTerminateAndReport();
        }

        @Override
        public int requestFusion(int mode) {
            // Only the async bit (2) is granted and sync fusion is refused; as poll yields nothing
            // and isEmpty is always true, a fused consumer sees no items, only the terminal
            // signal.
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

        /**
         * Per-source observer: it holds its own Disposable so the CompositeDisposable can cancel
         * it, and it hands terminal signals to the parent, which first removes it from inners.
         */
        final class InnerCompletableObserver extends AtomicReference implements CompletableObserver, Disposable {

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce refuses a second Disposable, and disposes the incoming one if this
                // observer was already disposed.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed((Disposable) get());
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
