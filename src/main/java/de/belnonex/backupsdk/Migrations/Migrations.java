/*
 * Deletes a remote member through the remote storage API when it is a File whose full name ends in
 * ".zip". Deletion runs asynchronously. Failures are only logged as warnings, success is not
 * observed, and the method returns nothing.
 */
package de.belnonex.backupsdk.Migrations;

import de.belnonex.backupsdk.App.IMember;
import app.backup15.LogLevel;

import backup.storage.EvmeLixApi;

import de.belnonex.backupsdk.HDAdapter.Logger2;

import me.tatarka.ipromise.Result;

public class Migrations implements IMigrations {

    private EvmeLixApi _remoteIOService;
    private Logger2 _logger;

    public Migrations(EvmeLixApi remoteIOService, Logger2 logger) {
        _remoteIOService = remoteIOService;
        _logger = logger;
    }

    /**
     * The suffix check is case-sensitive, so "BACKUP.ZIP" does not match; folders never match.
     */
    private boolean isZipFile(IMember entry) {
        return entry.getType() == IMember.MemberType.File && entry.getFullName().endsWith(".zip");
    }

    @Override
    public void deleteZipIfExistsOutsideOfBackupFolder(IMember entry) {
        if (isZipFile(entry)) {
            _remoteIOService.deleteFile(entry.getFullName())
                    .listen(new Result.Listener() {
                        @Override
                        protected void error(Exception exception) {
                            _logger.log(LogLevel.Warning, "Failed to delete .zip-File", exception);
                        }
                    });
        }
    }
}
