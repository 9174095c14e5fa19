package app.rx3;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Emitter handed to an {@link OnSubscribe} to signal a value or an error.
 */
public interface Emitter {

    /**
     * Delivers a value.
     *
     * @param value the value to deliver
     */
    void onNext(Object value);

    /**
     * Takes the Disposable for this flow. Like Observer2, it is given before any value or error.
     */
    void onSubscribe(Disposable o);

    /**
     * @return true if the underlying flow is disposed
     */
    boolean isDisposed();

    /**
     * Delivers an error.
     * @param e the error to deliver
     */
    void onError(Throwable e);

    /**
     * Tries to deliver an error.
     * @param t the error to deliver
     * @return whether the error was accepted
     */
    boolean tryOnError(Throwable t);
}
