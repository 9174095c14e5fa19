package app.callback;

import To.c_2;

/**
 * Listener registry for Callback instances, on top of c_2.
 */
public interface ProgressListener extends c_2 {
    void addListener(Callback callback);
    void removeListener(Callback callback);
}
