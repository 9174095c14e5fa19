package app.listener;

/**
 * Receives results one by one, then the end.
 */
public interface Callbacks {
    void call(Object result);

    void finish();
}
