package app.rx3;

import functions.Cancellable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Emitter handed to a {@link Consumer} to signal completion or an error.
 */
 public interface Observer {
    /**
     * Sets a cancellation callback.
     */
    void setCancellable(Cancellable c);

    /**
     * Returns true if the underlying flow is disposed.
     */
    boolean isDisposed();

    /**
     * Signals completion.
     */
    void onComplete();

    /**
     * Signals an error.
     * @param e the exception to relay
     */
    void onError(Throwable e);

    /**
     * Takes the Disposable for this flow. Unlike Emitter, this ends with completion or an error
     * rather than a value.
     */
    void onSubscribe(Disposable s);

    /**
     * Tries to signal an error.
     * @return whether the error was accepted
     */
    boolean tryOnError(Throwable t);
}
