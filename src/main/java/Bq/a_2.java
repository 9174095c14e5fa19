package Bq;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class a_2 extends Observable {
    final CompletableSource a;
    final ObservableSource b;

    public a_2(CompletableSource source, ObservableSource next) {
        a = source;
        b = next;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        a_3 parent = new a_3(observer, b);
        // Downstream gets the disposable before the completable is subscribed, so it can dispose
        // before any event arrives.
        observer.onSubscribe(parent);
        a.subscribe(parent);
    }

    // Waits for the completable to finish, then subscribes to the next source.
    static final class a_3 extends AtomicReference implements Observer, CompletableObserver, Disposable {
        ObservableSource b;
        final Observer a;

        a_3(Observer downstream, ObservableSource next) {
            b = next;
            a = downstream;
        }

        @Override
        public void onComplete() {
            // The first completion clears b and subscribes the next source with this same
            // observer; that source's completion then finds b null and ends downstream.
            ObservableSource next = b;
            if (next == null) {
                a.onComplete();
            } else {
                b = null;
                next.subscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            a.onNext(value);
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
            a.onError(error);
        }
    }
}
