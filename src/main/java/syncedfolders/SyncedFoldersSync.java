package syncedfolders;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Unit;

/**
 * Brings the synced folders up to date with the server.
 */
public interface SyncedFoldersSync {
    Completable execute(Unit unit);
}
