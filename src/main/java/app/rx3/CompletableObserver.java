package app.rx3;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a subscription, then completion or an error.
 */
public interface CompletableObserver  {

    /**
     * Called first with a Disposable, before onComplete or onError ends the sequence.
     */
    void onSubscribe(Disposable d);

    void onComplete();

    /**
     * @param e
     *            the error that terminated the sequence
     */
    void onError(Throwable e);
}
