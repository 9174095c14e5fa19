package app.callbacks2;

import io.reactivex.rxjava3.core.Observable;

/**
 * Produces the stream of one request or operation; the work starts when the returned Observable is
 * subscribed.
 */
public interface SingleProvider<T> {
    Observable<T> produce();
}
