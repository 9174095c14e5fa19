/*
 * Declares remote storage operations whose outcomes arrive through Callback as a result item or an
 * Exception; downloads and uploads return a Cancelable, and getQuota returns its value directly.
 */
package app.backup15;

import java.util.List;

public interface BackupConfig {
    void deleteFiles(List files, Callback callback);

    Cancelable downloadFile(String remotePath, Callback callback);

    void moveFile(String fromRemotePath, String toRemotePath, Callback callback);

    Cancelable uploadFile(String localPath, String remotePath, Callback callback);

    void createFolder(String remotePath, Callback callback);

    void deleteFile(String remotePath, Callback callback);

    long getQuota();

    public interface Callback {
        void onResult(Object resultItem, Exception e);
    }
}
