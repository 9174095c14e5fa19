package app.common;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Blocking waits on Rx sources, for code that already runs off the main thread. Errors are
 * rethrown.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static void blockingAwait(Completable completable) {
        completable.blockingAwait();
    }

    public static <T> T blockingGet(Single<T> single) {
        return single.blockingGet();
    }

    /**
     * The first item, or null when the source completes without one.
     */
    public static <T> T blockingGet(Observable<T> observable) {
        return observable.firstElement().blockingGet();
    }

    /**
     * The item, or null when the Maybe completes empty.
     */
    public static <T> T blockingGetOrNull(Maybe<T> maybe) {
        return maybe.blockingGet();
    }

    public static void blockingSubscribe(Observable<?> observable) {
        observable.blockingSubscribe();
    }

    public static void blockingSubscribe(Completable completable) {
        completable.blockingAwait();
    }
}
