/*
 * Turns a MaybeSource into an Observable by mapping its success value to an ObservableSource and
 * relaying that source's items. One FlatMapObserver serves both stages: it first observes the
 * Maybe, then subscribes itself to the mapped source, so onComplete and onError from either stage
 * go straight downstream. An empty Maybe therefore completes the result without calling the
 * mapper, and disposing the observer cancels whichever stage currently holds its disposable slot.
 */
package Bq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeFlatMapObservable extends Observable {
    final MaybeSource source;
    final Function mapper;

    public MaybeFlatMapObservable(MaybeSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        FlatMapObserver parent = new FlatMapObserver(observer, mapper);
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class FlatMapObserver extends AtomicReference implements Observer, MaybeObserver, Disposable {
        final Observer downstream;
        final Function mapper;

        FlatMapObserver(Observer downstream, Function mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(Object value) {
            ObservableSource next;
            try {
                Object mapped = mapper.apply(value);
                Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                next = (ObservableSource) mapped;
            } catch (Throwable ex) {
                // throwIfFatal rethrows errors RxJava treats as fatal; any other failure,
                // including a null mapper result or a ClassCastException from a result that is not
                // an ObservableSource, becomes downstream's onError.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            // A dispose that happened while the mapper ran stops the subscription to the mapped
            // source.
            if (!isDisposed()) {
                next.subscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }
}
