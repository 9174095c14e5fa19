/*
 * An Observable that first runs a CompletableSource and, once it completes, relays every item and
 * the terminal event of a second ObservableSource. subscribeActual builds one
 * AndThenObservableObserver, hands it to the downstream observer as its Disposable, and only then
 * subscribes it to the completable. That same object later subscribes itself to the second source,
 * so both stages share one disposable slot and one downstream observer.
 */
package Bq;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CompletableAndThenObservable extends Observable {
    final CompletableSource source;
    /**
     * The source to run after the completable; each subscriber's observer gets its own reference
     * and clears it after the first completion, while this field is only read after construction.
     */
    final ObservableSource other;

    public CompletableAndThenObservable(CompletableSource source, ObservableSource next) {
        this.source = source;
        other = next;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AndThenObservableObserver parent = new AndThenObservableObserver(observer, other);
        // onSubscribe comes before source.subscribe so downstream holds the disposable before any
        // event can reach it.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    // Waits for the completable to finish, then subscribes to the next source.
    static final class AndThenObservableObserver extends AtomicReference implements Observer, CompletableObserver, Disposable {
        ObservableSource other;
        final Observer downstream;

        AndThenObservableObserver(Observer downstream, ObservableSource next) {
            other = next;
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            // The first completion clears other and subscribes the next source with this same
            // observer; that source's completion then finds other null and ends downstream.
            ObservableSource next = other;
            if (next == null) {
                downstream.onComplete();
            } else {
                other = null;
                next.subscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps in the next source's disposable without disposing the completable's,
            // which has already terminated; if this observer was already disposed, the incoming
            // disposable is disposed instead.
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
