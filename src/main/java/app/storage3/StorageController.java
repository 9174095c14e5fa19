package app.storage3;

import app.reactive.Single;

/**
 * Exposes the storage state and the hooks for tearing it down.
 */
public interface StorageController {
    Single getState();
    void onDestroy();
    void release();
}
