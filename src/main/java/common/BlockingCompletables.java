package common;

import io.reactivex.rxjava3.core.Completable;

/**
 * Runs a completable on the calling thread and hands back how it ended.
 */
public final class BlockingCompletables {

    private BlockingCompletables() {
    }

    /** Blocks until the completable ends; returns its error, or null when it completed. */
    public static Throwable getError(Completable completable) {
        return completable.materialize().blockingGet().getError();
    }
}
