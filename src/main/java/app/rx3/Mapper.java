package app.rx3;

import io.reactivex.rxjava3.core.Completable;

/**
 * Turns an upstream {@link Completable} into a {@link Completable2}.
 */
public interface Mapper {
    /**
     * Takes the upstream Completable and returns a Completable2 for observers to subscribe to.
     */
    Completable2 apply(Completable t);
}
