package app.directory.keys;

import app.model.RemoteDir;

/**
 * Creates, for one folder, the lister of its encrypted directories and their key files
 * (EncryptedFileService lists a folder's key-file mappings through it).
 */
public interface ItemProcessorFactory {
    BackupExecutor create(RemoteDir folder);
}
