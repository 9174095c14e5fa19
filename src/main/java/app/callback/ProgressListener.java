package app.callback;

/**
 * Listener registry for Callback instances.
 */
public interface ProgressListener {
    void addListener(Callback callback);
    void removeListener(Callback callback);
}
