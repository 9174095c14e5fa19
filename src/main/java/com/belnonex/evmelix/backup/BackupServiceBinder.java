/*
 * Contract for binding to the backup service, unbinding from it and reaching it once it is
 * connected.
 */
package com.belnonex.evmelix.backup;

import com.belnonex.evmelix.core.optional.Optional;

public interface BackupServiceBinder {

    void bind();

    void unbind();

    Optional<BackupAndRestoreService> getBackupService();

}
