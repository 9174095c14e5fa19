/*
 * Bridges the callback-based IEvmelixAdapter to IRemoteIOService promises. Each method creates a
 * Deferred, starts the adapter call with a completion that resolves the Deferred with a success or
 * error Result, and returns its promise. Each call is logged at debug level. Upload and download
 * also link the promise's cancel token to the token the adapter returns, so cancelling the promise
 * cancels the transfer.
 */
package de.belnonex.backupsdk.HDAdapter.Services;

import de.belnonex.backupsdk.App.IDirectory;
import de.belnonex.backupsdk.App.IEvmelixAdapter;
import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.HDAdapter.ILogger;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public class RemoteIOService implements IRemoteIOService {

    private IEvmelixAdapter evmelixAdapter;
    private ILogger logger;

    public RemoteIOService(IEvmelixAdapter evmelixAdapter, ILogger logger) {
        this.evmelixAdapter = evmelixAdapter;
        this.logger = logger;
    }

    @Override
    public Promise<Result<Boolean, Exception>> uploadFile(String localPath, String remotePath, CancelToken cancelToken) {
        // The deferred is built with the caller's token, and the listener below watches the
        // promise's cancel token.
        final Deferred<Result<Boolean, Exception>> deferred = new Deferred<>(cancelToken);
        // The adapter call has to start before the listener is registered, because the listener
        // needs the adapter's own token to cancel.
        final de.belnonex.backupsdk.App.CancelToken token = evmelixAdapter.uploadFile(localPath, remotePath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean response, Exception err) {
                // An adapter error is passed on; otherwise the adapter's response is a success.
                if(err != null) {
                    deferred.resolve(Result.<Boolean, Exception>error(err));
                } else {
                    // A null response with no error still resolves as a success holding null.
                    deferred.resolve(Result.success(response));
                }
            }
        });
        logger.log(LogLevel.Debug, "EvmeLix: upload file localPath= " + localPath + " remotePath(relative)= " + remotePath);
        deferred.promise().cancelToken().listen(new CancelToken.Listener() {
            @Override
            public void canceled() {
                // Once the promise is closed, cancellation is not forwarded, so the adapter token
                // is left alone after completion.
                if(!deferred.promise().isClosed()) {
                    token.cancel();
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise<Result<String, Exception>> downloadFile(String remotePath, CancelToken cancelToken) {
        final Deferred<Result<String, Exception>> deferred = new Deferred<>(cancelToken);
        final de.belnonex.backupsdk.App.CancelToken token = evmelixAdapter.downloadFile(remotePath, new IEvmelixAdapter.Completion<String>() {
            @Override
            public void complete(String localPath, Exception error) {
                // Unlike upload, success here depends on a non-null local path rather than on the
                // error. A null path resolves as an error result carrying whatever error the
                // adapter gave, which may itself be null.
                if(localPath != null) {
                    deferred.resolve(Result.success(localPath));
                } else {
                    deferred.resolve(Result.<String, Exception>error(error));
                }
            }
        });

        // The call is logged after the adapter call has started, as in upload.
        logger.log(LogLevel.Debug, "EvmeLix: download file remotePath(relative)= " + remotePath);
        deferred.promise().cancelToken().listen(new CancelToken.Listener() {
            @Override
            public void canceled() {
                if(!deferred.promise().isClosed()) {
                    token.cancel();
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise<Result<Boolean, Exception>> createDirectory(String remotePath) {
        // There is no cancel token here, so this promise has nothing to forward cancellation to.
        final Deferred<Result<Boolean, Exception>> deferred = new Deferred<>();

        logger.log(LogLevel.Debug, "EvmeLix: create directory remotePath(relative)= " + remotePath);
        evmelixAdapter.createDirectory(remotePath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean response, Exception err) {
                // An adapter error is passed on; otherwise a success result.
                if(err != null) {
                    deferred.resolve(Result.<Boolean, Exception>error(err));
                } else {
                    deferred.resolve(Result.success(response));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise<Result<IDirectory, Exception>> getDirectoryInfo(String remotePath) {
        final Deferred<Result<IDirectory, Exception>> deferred = new Deferred<>();
        logger.log(LogLevel.Debug, "EvmeLix: get directory info remotePath(relative)= " + remotePath);

        evmelixAdapter.getDirectoryInfo(remotePath, new IEvmelixAdapter.Completion<IDirectory>() {
            @Override
            public void complete(IDirectory response, Exception err) {
                // A null directory resolves as an error even when the adapter reported no error,
                // in which case the error result holds null.
                if(response != null) {
                    deferred.resolve(Result.success(response));
                } else {
                    deferred.resolve(Result.<IDirectory, Exception>error(err));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise<Result<Boolean, Exception>> deleteFile(String remotePath) {
        final Deferred<Result<Boolean, Exception>> deferred = new Deferred<>();
        logger.log(LogLevel.Debug, "EvmeLix: delete file remotePath(relative)= " + remotePath);

        evmelixAdapter.deleteFile(remotePath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean response, Exception err) {
                // Success depends only on a non-null response, so a false response still becomes a
                // success carrying false.
                if(response != null) {
                    deferred.resolve(Result.success(response));
                } else {
                    deferred.resolve(Result.<Boolean, Exception>error(err));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public Promise<Result<Boolean, Exception>> inflateZip(String remoteSrcPath, String remoteDstPath) {
        final Deferred<Result<Boolean, Exception>> deferred = new Deferred<>();
        logger.log(LogLevel.Debug, "EvmeLix: inflate zip remoteSrcPath(relative)= " + remoteSrcPath + " remoteDstPath= " + remoteDstPath);

        evmelixAdapter.inflateZip(remoteSrcPath, remoteDstPath, new IEvmelixAdapter.Completion<Boolean>() {
            @Override
            public void complete(Boolean response, Exception err) {
                // The same rule as deleteFile applies: any non-null response, true or false,
                // becomes a success result.
                if(response != null) {
                    deferred.resolve(Result.success(response));
                } else {
                    deferred.resolve(Result.<Boolean, Exception>error(err));
                }
            }
        });

        return deferred.promise();
    }

    @Override
    public long getZipSize() {
        // Delegates straight to the adapter and returns synchronously.
        return evmelixAdapter.getZipSize();
    }
}
