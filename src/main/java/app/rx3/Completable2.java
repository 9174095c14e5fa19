package app.rx3;

/**
 * A source that can be subscribed to with a {@link CompletableObserver}.
 */
public interface Completable2 {

    /**
     * Sends cs onSubscribe first, then onComplete or onError, per CompletableObserver.
     */
    void subscribe(CompletableObserver cs);
}
