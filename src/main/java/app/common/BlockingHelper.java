package app.common;

import app.log.Log2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Blocking waits on Rx sources for code that already runs off the main thread. Unlike RxUtils, an
 * error is not rethrown: it is logged and the wait answers null (or the given default).
 */
public final class BlockingHelper {

    private BlockingHelper() {
    }

    /** The value, or null when the source fails. */
    public static <T> T await(Single<T> single) {
        return awaitOr(single, null);
    }

    /** The value, or {@code fallback} when the source fails. */
    public static <T> T awaitOr(Single<T> single, T fallback) {
        try {
            return single.blockingGet();
        } catch (RuntimeException e) {
            Log2.errorWithException("Blocking wait failed", e);
            return fallback;
        }
    }

    /** Waits until the source completes or fails. */
    public static void awaitCompletion(Completable completable) {
        try {
            completable.blockingAwait();
        } catch (RuntimeException e) {
            Log2.errorWithException("Blocking wait failed", e);
        }
    }
}
