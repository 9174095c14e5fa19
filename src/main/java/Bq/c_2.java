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

public final class c_2 extends Observable {
    final MaybeSource a;
    final Function b;

    public c_2(MaybeSource source, Function mapper) {
        a = source;
        b = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        a_2 parent = new a_2(observer, b);
        // Downstream gets the disposable before the source is subscribed.
        observer.onSubscribe(parent);
        a.subscribe(parent);
    }

    static final class a_2 extends AtomicReference implements Observer, MaybeObserver, Disposable {
        final Observer a;
        final Function b;

        a_2(Observer downstream, Function mapper) {
            a = downstream;
            b = mapper;
        }

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onSuccess(Object value) {
            ObservableSource next;
            try {
                // A throwing mapper or a null result goes to onError, and nothing is subscribed.
                Object mapped = b.apply(value);
                Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                next = (ObservableSource) mapped;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                a.onError(ex);
                return;
            }
            // Skips subscribing if downstream disposed while the mapper ran.
            if (!isDisposed()) {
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
