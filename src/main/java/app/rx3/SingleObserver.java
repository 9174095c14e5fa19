package app.rx3;

/**
 * Receives a value, completion or an error.
 */
public interface SingleObserver {

    /**
     * Unlike Observer2, this has no onSubscribe, so it offers no way to receive a Disposable.
     */
    void onComplete();

    void onSuccess(Object value);

    void onError(Throwable e);
}
