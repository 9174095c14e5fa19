package app.events6;

import disposables.Disposable;
import functions.Consumer;

/**
 * Subscribes a consumer and returns a handle to dispose of it.
 */
public interface EventSourceFactory {
    Disposable create(Consumer consumer);
}
