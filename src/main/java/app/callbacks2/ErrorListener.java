package app.callbacks2;

/**
 * Receives the errors of the token managers, registered on the AccountManager.
 */
public interface ErrorListener {

    void onError(Throwable e);
}
