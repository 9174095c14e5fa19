package backup.storage;

import remote.BackupConfig;
import app.backup15.BackupList;
import app.backup15.LogLevel;
import remote.Request;

import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.util.Collections;
import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

/**
 * Wraps the callback-based BackupConfig client in Promises and logs each call at debug level.
 */
public class EvmeLixClient implements EvmeLixApi {
    private BackupConfig client;
    private Logger2 logger;

    public EvmeLixClient(BackupConfig client, Logger2 logger) {
        this.client = client;
        this.logger = logger;
    }

    @Override
    public long getQuota() {
        return client.getQuota();
    }

    @Override
    public Promise uploadFile(final String localPath, final String remotePath, CancelToken cancelLink) {
        final Deferred deferred = new Deferred(cancelLink);

        // The request handle is kept so the transfer can be cancelled later.
        final Request request = client.uploadFile(localPath, remotePath, new BackupConfig.Callback<Boolean>() {
            @Override
            public void onComplete(Boolean isSuccess, Exception error) {
                // Resolves with the success flag even when an error is reported; the error itself
                // is not passed on.
                deferred.c(Result.f(isSuccess));
            }
        });

        logger.logWithoutException(LogLevel.Debug, "EvmeLix: upload file localPath= " + localPath + " remotePath(relative)= " + remotePath);

        // On cancellation, the request is aborted only if the promise has not already finished.
        deferred.b().k().d(new CancelToken.b_3() {
            @Override
            public void a() {
                if (!deferred.b().r()) {
                    request.cancel();
                }
            }
        });

        return deferred.b();
    }

    @Override
    public Promise getDirectoryInfo(String remoteSrcPath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: get directory info remotePath(relative)= " + remoteSrcPath);
        client.getDirectoryInfo(remoteSrcPath, new BackupConfig.Callback<BackupList>() {
            @Override
            public void onComplete(BackupList object, Exception error) {
                // A null result is treated as failure and resolves with the reported error.
                if (object != null) {
                    deferred.c(Result.f(object));
                } else {
                    deferred.c(Result.a(error));
                }
            }
        });

        return deferred.b();
    }

    @Override
    public Promise createDirectory(String remotePath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: create directory remotePath(relative)= " + remotePath);
        client.createDirectory(remotePath, new BackupConfig.Callback<Boolean>() {
            @Override
            public void onComplete(Boolean object, Exception error) {
                // Resolves with the result even when it is null; any error is not passed on.
                deferred.c(Result.f(object));
            }
        });

        return deferred.b();
    }

    @Override
    public Promise unzipRemote(String remoteSrcPath, String remoteDstPath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: inflate zip remoteSrcPath(relative)= " + remoteSrcPath + " remoteDstPath= " + remoteDstPath);
        client.unzipRemote(remoteSrcPath, remoteDstPath, new BackupConfig.Callback<Boolean>() {
            @Override
            public void onComplete(Boolean object, Exception error) {
                if (object != null) {
                    deferred.c(Result.f(object));
                } else {
                    deferred.c(Result.a(error));
                }
            }
        });

        return deferred.b();
    }

    @Override
    public Promise deleteFile(String remotePath) {
        // A single path is sent as a one-element list through the batch delete.
        return deleteFiles(Collections.singletonList(remotePath));
    }

    @Override
    public Promise deleteFiles(List remotePaths) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: delete files: " + remotePaths);
        client.deleteFiles(remotePaths, new BackupConfig.Callback<Boolean>() {
            @Override
            public void onComplete(Boolean object, Exception error) {
                // A null result is treated as failure and resolves with the reported error.
                if (object != null) {
                    deferred.c(Result.f(object));
                } else {
                    deferred.c(Result.a(error));
                }
            }
        });

        return deferred.b();
    }

    @Override
    public Promise downloadFile(String remotePath, CancelToken cancelLink) {
        final Deferred deferred = new Deferred(cancelLink);

        final Request request = client.downloadFile(remotePath, new BackupConfig.Callback<String>() {
            @Override
            public void onComplete(java.lang.String object, Exception error) {
                // The result string is the success value; null means failure with the reported
                // error.
                if (object != null) {
                    deferred.c(Result.f(object));
                } else {
                    deferred.c(Result.a(error));
                }
            }
        });

        logger.logWithoutException(LogLevel.Debug, "EvmeLix: download file remotePath(relative)= " + remotePath);
        // On cancellation, the download is aborted only if the promise has not already finished.
        deferred.b().k().d(new CancelToken.b_3() {
            @Override
            public void a() {
                if (!deferred.b().r()) {
                    request.cancel();
                }
            }
        });

        return deferred.b();
    }
}
