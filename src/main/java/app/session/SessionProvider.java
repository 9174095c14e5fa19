/*
 * Exposes getSession as an RxJava Observable for callers to subscribe to.
 */
package app.session;

import io.reactivex.rxjava3.core.Observable;

public interface SessionProvider {
    Observable getSession();
}
