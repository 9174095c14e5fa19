/*
 * Adapts the callback-style RemoteBackupAdapter to the EvmeLixApi promise contract. Each operation
 * creates a Deferred, starts the adapter call with a Completion that resolves it, and returns that
 * Deferred's promise. Upload and download are built on the caller's CancelToken and forward a
 * cancel to the adapter's own request token while the promise is still open. Batch deletion issues
 * one adapter call per path and joins the answers under a lock before resolving once.
 */
package backup.storage;

import com.syvera.general.RemoteBackupAdapter;
import de.belnonex.backupsdk.App.IDirectory;
import app.backup15.LogLevel;
import de.belnonex.backupsdk.App.IEvmelixAdapter;

import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.util.Collections;
import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

/**
 * Wraps the callback-based remote backup adapter in Promises and logs each call at debug level.
 */
public class EvmeLixClient implements EvmeLixApi {
    private RemoteBackupAdapter client;
    private Logger2 logger;

    public EvmeLixClient(RemoteBackupAdapter client, Logger2 logger) {
        this.client = client;
        this.logger = logger;
    }

    @Override
    public long getQuota() {
        // The only synchronous method here; it returns the adapter's getZipSize value directly,
        // with no promise.
        return client.getZipSize();
    }

    @Override
    public Promise uploadFile(final String localPath, final String remotePath, CancelToken cancelLink) {
        // The deferred is built with the caller's token; the listener registered below watches the
        // promise's token to stop the adapter request.
        final Deferred deferred = new Deferred(cancelLink);

        final de.belnonex.backupsdk.App.CancelToken request = client.uploadFile(localPath, remotePath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean isSuccess, Exception error) {
                // Resolves as success with the adapter's Boolean, and the error argument is not
                // passed on, so the outcome is read from that Boolean.
                deferred.resolve(Result.success(isSuccess));
            }
        });

        // Logged after the adapter call has started, whereas the directory, unzip and delete
        // operations log before starting theirs.
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: upload file localPath= " + localPath + " remotePath(relative)= " + remotePath);

        deferred.promise().cancelToken().listen(new CancelToken.Listener() {
            @Override
            public void canceled() {
                // The adapter request is cancelled only while the promise is still open; once it
                // has resolved there is nothing left to stop.
                if (!deferred.promise().isClosed()) {
                    request.cancel();
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise getDirectoryInfo(String remoteSrcPath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: get directory info remotePath(relative)= " + remoteSrcPath);
        client.getDirectoryInfo(remoteSrcPath, new IEvmelixAdapter.Completion<IDirectory>() {
            @Override
            public void complete(IDirectory object, Exception error) {
                // A non-null directory means success; otherwise the adapter's error becomes the
                // failure result.
                if (object != null) {
                    deferred.resolve(Result.success(object));
                } else {
                    deferred.resolve(Result.error(error));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise createDirectory(String remotePath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: create directory remotePath(relative)= " + remotePath);
        client.createDirectory(remotePath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean object, Exception error) {
                // Like upload, this always resolves as success with the reported Boolean and does
                // not pass on the error.
                deferred.resolve(Result.success(object));
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise unzipRemote(String remoteSrcPath, String remoteDstPath) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: inflate zip remoteSrcPath(relative)= " + remoteSrcPath + " remoteDstPath= " + remoteDstPath);
        client.inflateZip(remoteSrcPath, remoteDstPath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean object, Exception error) {
                // Same rule as directory info: a non-null Boolean is success, null turns the
                // adapter's error into the failure.
                if (object != null) {
                    deferred.resolve(Result.success(object));
                } else {
                    deferred.resolve(Result.error(error));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise deleteFile(String remotePath) {
        // A single path goes through the batch method as a one-element list, so it follows the
        // same Boolean-or-error rules.
        return deleteFiles(Collections.singletonList(remotePath));
    }

    @Override
    public Promise deleteFiles(List remotePaths) {
        final Deferred deferred = new Deferred();
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: delete files: " + remotePaths);
        // The remote adapter deletes one file per call; the promise resolves once every path has
        // answered, with the first failure's error if any.
        final int[] pending = {remotePaths.size()};
        // Single-element arrays let the anonymous callbacks update this shared state, since
        // captured locals must be effectively final.
        final Exception[] failure = {null};
        // Starts true and turns false if any path answers false; a batch with no errors resolves
        // with this value.
        final Boolean[] deleted = {Boolean.TRUE};
        // An empty list gets no callbacks, so the promise is resolved here with true and the loop
        // below runs zero times.
        if (pending[0] == 0) {
            deferred.resolve(Result.success(deleted[0]));
        }
        for (Object remotePath : remotePaths) {
            client.deleteFile((String) remotePath, new IEvmelixAdapter.Completion<Boolean>() {
                @Override
                public void complete(Boolean object, Exception error) {
                    // The pending array also serves as the lock for all three shared arrays, so
                    // completions update them one at a time.
                    synchronized (pending) {
                        // A null result is treated as failure with the reported error.
                        if (object == null && failure[0] == null) {
                            failure[0] = error;
                        } else if (Boolean.FALSE.equals(object)) {
                            // A false answer does not fail the batch; it only makes the final
                            // success value false.
                            deleted[0] = Boolean.FALSE;
                        }
                        // Only the callback that brings the count to zero continues. Example:
                        // three paths answering true, then false, then null with error E: deleted
                        // becomes false, failure becomes E, and the third callback resolves with
                        // E.
                        if (--pending[0] > 0) {
                            return;
                        }
                    }
                    // Runs outside the lock; a recorded error takes precedence over the Boolean,
                    // so a batch with both a false and a failure resolves as an error.
                    deferred.resolve(failure[0] == null ? Result.success(deleted[0]) : Result.error(failure[0]));
                }
            });
        }

        return deferred.promise();
    }

    @Override
    public Promise downloadFile(String remotePath, CancelToken cancelLink) {
        // As in upload, the caller's token backs the deferred so cancelling it can reach the
        // adapter request.
        final Deferred deferred = new Deferred(cancelLink);

        final de.belnonex.backupsdk.App.CancelToken request = client.downloadFile(remotePath, new IEvmelixAdapter.Completion<String>() {
            @Override
            public void complete(java.lang.String object, Exception error) {
                // A non-null String from the adapter is success; null turns the adapter's error
                // into the failure.
                if (object != null) {
                    deferred.resolve(Result.success(object));
                } else {
                    deferred.resolve(Result.error(error));
                }
            }
        });

        // Logged after the download has started, matching the upload order.
        logger.logWithoutException(LogLevel.Debug, "EvmeLix: download file remotePath(relative)= " + remotePath);
        deferred.promise().cancelToken().listen(new CancelToken.Listener() {
            @Override
            public void canceled() {
                // The request is cancelled only if the promise has not already resolved.
                if (!deferred.promise().isClosed()) {
                    request.cancel();
                }
            }
        });

        return deferred.promise();
    }
}
