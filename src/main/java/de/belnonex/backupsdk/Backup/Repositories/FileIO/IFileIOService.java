/*
 * Contract for path-based file operations used by the backup code; failing operations throw the
 * checked FileIOServiceException, while checks return booleans.
 */
package de.belnonex.backupsdk.Backup.Repositories.FileIO;

import java.io.Reader;

public interface IFileIOService {
    boolean checkAccess(String path);
    /**
     * Returns the path actually written, which can be a numbered variant of targetPath.
     */
    String copy(String sourcePath, String targetPath) throws FileIOServiceException;
    void createDirectory(String path) throws FileIOServiceException;
    void delete(String path) throws FileIOServiceException;
    boolean exists(String path);

    /**
     * Returns path to file inside application internal storage.
     */
    String getFilePath(String fileName);

    long getTotalFreeInternalStorageInBytes();
    Reader read(String path) throws FileIOServiceException;
    Reader read(String path, boolean failIfEmpty) throws FileIOServiceException;
}
