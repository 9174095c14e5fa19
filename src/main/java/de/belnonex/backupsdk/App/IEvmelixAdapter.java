/*
 * Declares the remote storage operations: upload, download, directory listing, directory creation,
 * deletion and zip inflation. Each operation reports back through a Completion that carries a
 * response or an Exception. Upload and download also return a CancelToken.
 */
package de.belnonex.backupsdk.App;

public interface IEvmelixAdapter {
    CancelToken uploadFile(String localPath, String remotePath, Completion<Boolean> link);
    CancelToken downloadFile(String remotePath, Completion<String> link);
    void getDirectoryInfo(String path, Completion<IDirectory> link);
    void createDirectory(String remotePath, Completion<Boolean> link);
    void deleteFile(String remotePath, Completion<Boolean> link);
    void inflateZip(String path, String deviceIdentifier, Completion<Boolean> link);
    long getZipSize();

    interface Completion<T> {
        void complete(T response, Exception error);
    }
}
