package app.backup11;

import io.reactivex.rxjava3.core.Observable;

/**
 * Checks whether a backup of the given size may be restored now, over cellular data too when allowed.
 */
public interface BackupCondition {
    Observable<Boolean> checkBackupConditions(boolean cellularAllowed, long size);
}
