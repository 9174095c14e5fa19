/*
 * Supplies the backup directory path asynchronously as a single RxJava value.
 */
package com.belnonex.evmelix.core.backup;

import io.reactivex.Single;

public interface BackupPathProvider {
    Single<String> getBackupDirPath();
}
