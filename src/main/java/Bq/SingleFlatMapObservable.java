/*
 * Turns a SingleSource into an Observable by mapping its success value to an ObservableSource and
 * relaying all of that source's items and its terminal event. The FlatMapObserver observes the
 * Single first, then subscribes itself to the mapped source, reusing its one disposable slot, so
 * disposing it cancels whichever stage is current. A Single error, or a failure while mapping,
 * goes straight to downstream onError and no second subscription happens.
 */
package Bq;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleFlatMapObservable extends Observable {
    final SingleSource source;
    final Function mapper;

    public SingleFlatMapObservable(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        FlatMapObserver parent = new FlatMapObserver(observer, mapper);
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class FlatMapObserver extends AtomicReference implements Observer, SingleObserver, Disposable {
        final Observer downstream;
        final Function mapper;

        FlatMapObserver(Observer downstream, Function mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onComplete() {
            // Only the mapped ObservableSource can call this, because a Single signals through
            // onSuccess or onError and never completes empty.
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
                // Fatal errors are rethrown; other failures from the mapper, the null check or the
                // cast reach downstream as onError.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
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
            // Holds the Single's disposable first, then the mapped source's; replace does not
            // dispose the previous one.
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
