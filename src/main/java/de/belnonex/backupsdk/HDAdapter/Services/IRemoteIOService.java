/*
 * Asynchronous contract for remote file operations, each returning a promise that resolves to
 * either a success value or an exception. Only upload and download take a cancel token, and
 * getZipSize answers synchronously.
 */
package de.belnonex.backupsdk.HDAdapter.Services;

import de.belnonex.backupsdk.App.IDirectory;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IRemoteIOService {
    Promise<Result<Boolean, Exception>> uploadFile(String localPath, String remotePath, CancelToken cancelToken);

    Promise<Result<Boolean, Exception>> deleteFile(String remotePath);

    Promise<Result<String, Exception>> downloadFile(String remotePath, CancelToken cancelToken);

    Promise<Result<Boolean, Exception>> createDirectory(String remotePath);

    Promise<Result<IDirectory, Exception>> getDirectoryInfo(String remotePath);

    Promise<Result<Boolean, Exception>> inflateZip(String remoteSrcPath, String remoteDstPath);

    long getZipSize();
}
