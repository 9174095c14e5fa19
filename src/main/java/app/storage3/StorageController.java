package app.storage3;

import io.reactivex.rxjava3.core.Single;
/**
 * Exposes the storage state and the hooks for tearing it down.
 */
public interface StorageController {
    Single getState();
    void start();
    void onDestroy();
    void release();
}
