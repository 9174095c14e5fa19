package app.storage3;

import io.reactivex.rxjava3.core.Observable;
/**
 * Exposes the storage state and the hooks for tearing it down.
 */
public interface StorageController {
    Observable getState();
    void onDestroy();
    void release();
}
