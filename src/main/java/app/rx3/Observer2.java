package app.rx3;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a subscription, then a value or an error.
 */
public interface Observer2 {

    /**
     * Called first. The Disposable lets the receiver cancel before a value or error arrives.
     */
    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable e);
}
