package app.functional;

import io.reactivex.rxjava3.core.Completable;

/**
 * An action whose work runs when the returned Completable is subscribed.
 */
public interface CompletableAction {
    Completable invoke();
}
