package app.listener;

/**
 * Called with one value.
 */
public interface ObjectCallback {
    void call(Object item);
}
