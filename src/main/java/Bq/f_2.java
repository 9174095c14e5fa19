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

public final class f_2 extends Observable {
    final SingleSource a;
    final Function b;

    public f_2(SingleSource source, Function mapper) {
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

    static final class a_2 extends AtomicReference implements Observer, SingleObserver, Disposable {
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
                // A throwing mapper or a null result ends in onError with no subscription.
                Object mapped = b.apply(value);
                Objects.requireNonNull(mapped, "The mapper returned a null Publisher");
                next = (ObservableSource) mapped;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                a.onError(ex);
                return;
            }
            // No subscription if disposal happened during mapping.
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
