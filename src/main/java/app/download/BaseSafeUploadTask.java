/*
 * Base class for uploads that overwrite a remote file by way of a temporary name. The superclass
 * receives a temporary file name derived from the URI, while the real target name is kept as
 * remoteName. A file info matches when its path equals either the final or the temporary remote
 * path. Two tasks count as the same job when their final paths agree. The upload goes through the
 * given SaveAfterRenameAction, and cancelling reports an UploadCanceledException to the caller's
 * logger.
 */
package app.download;

import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.logging.EventLogger;
import app.logging.NullEventLogger;
import app.model.FileInfo2;
import app.presenter.SaveAfterRenameAction;
import app.presenter.UploadAction;
import app.upload.naming.TempFileNameTransformation;
import app.upload.naming.UriToFileNameTransformation;
import app.result.Result;
import upload2.ConflictMode;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.domain.exception.UploadCanceledException;

public abstract class BaseSafeUploadTask extends AbstractUploadTask {

    private final SaveAfterRenameAction uploadRequest;

    private final String remotePathA;
    private final String remotePathB;
    private final String remoteName;
    private final EventLogger callback;

    public BaseSafeUploadTask(final Context context,
                              final String path,
                              final Result cacheRepository,
                              final Uri uri,
                              final EventLogger callback,
                              final ApiClientWrapper apiClient,
                              final SaveAfterRenameAction uploadRequest,
                              final UriToFileNameTransformation uriToFileNameTransformation,
                              final TempFileNameTransformation tempFileNameTransformation) {
        // The superclass starts with a NullEventLogger and an empty Result; the caller's logger is
        // attached by setListener at the end of this constructor.
        super(context,
                path,
                cacheRepository,
                tempFileNameTransformation.transform(uri),
                uri,
                NullEventLogger.INSTANCE,
                apiClient,
                Result.empty());

        // Must be assigned before buildRemotePathA runs, because that method reads this field.
        this.remoteName = uriToFileNameTransformation.transform(uri);
        this.remotePathA = buildRemotePathA(path);
        this.remotePathB = buildRemotePathB(path);
        this.callback = callback;
        this.uploadRequest = uploadRequest;

        setListener(callback);
    }

    private String buildRemotePathA(final String path) {
        return path + "/" + remoteName;
    }

    private String buildRemotePathB(final String path) {
        // Relies on fileName set by the super call, which is the temporary file name.
        return path + "/" + fileName;
    }

    @Override
    public String getLocalName() {
        return remoteName;
    }

    @Override
    protected ConflictMode createChunkSource() {
        return ConflictMode.OVERWRITE;
    }

    @Override
    protected UploadAction getApiClient() {
        return uploadRequest;
    }

    @Override
    public boolean matches(final FileInfo2 dataProvider) {
        // Example: with path "/docs", remoteName "a.pdf" and a temporary name "a.tmp", both
        // "/docs/a.pdf" and "/docs/a.tmp" match.
        final String filePath = dataProvider.getPath();
        return filePath.equals(remotePathA) || filePath.equals(remotePathB);
    }

    @Override
    protected void dispose() {
        super.dispose();

        // Runs after the superclass cleanup, so the logger hears of the cancellation only once
        // disposal has finished.
        callback.logError(this, new UploadCanceledException());
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.SAFE_UPLOAD;
    }

    @Override
    protected boolean isSameJob(final Object o) {
        if (o instanceof BaseSafeUploadTask) {
            // Only the final path is compared, so two safe uploads to the same target count as one
            // job even if their temporary names differ.
            return ((BaseSafeUploadTask) o).remotePathA.equals(remotePathA);
        }

        return false;
    }
}
