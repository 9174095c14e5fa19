package com.syvera.general;

import de.belnonex.backupsdk.App.IEvmelixAdapter;

/**
 * Remote backup operations report results through completion callbacks instead of return values.
 */
public interface RemoteBackupAdapter extends IEvmelixAdapter {

    /**
     * asynchronously create root folder for backups on the remote.
     * @param completion specifies if operation was successful or not.
     */
    void createRootBackupDir(Completion<Boolean> completion);

    /**
     * asynchronously remove a backup folder from remote
     * @param remoteDir specifies the full path of the backup folder on remote.
     * @param completion informs the user if remove operation was successful or not.
     */
    void removeBackup(String remoteDir, Completion<Boolean> completion);
}
