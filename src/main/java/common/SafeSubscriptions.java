package common;

import app.log.Log2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Subscribes to work whose failure must not crash the caller: an error is only logged under the
 * given tag.
 */
public final class SafeSubscriptions {

    private SafeSubscriptions() {
    }

    public static Disposable subscribe(Completable completable, String tag) {
        return completable.subscribe(() -> {
        }, error -> Log2.errorWithException(tag, error));
    }
}
