/*
 * Uploads one camera file as an AbstractUploadTask. It refuses to start while the source document
 * reports isSupported(), and reports FileIsPendingException to the listener instead. It uses the
 * conflict mode chosen by its creator for each chunk source, and before moving on it checks the
 * sync policy, failing the job if syncing is not allowed.
 */
package app.download;

import com.belnonex.evmelix.R;
import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.documentfile.DocumentFileContract;
import app.logging.EventLogger;
import app.logging.ProgressListener;
import app.result.Result;
import ui.SyncPolicy;
import upload2.ConflictMode;
import android.content.Context;
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException;
import com.belnonex.evmelix.background.jobs.FileIsPendingException;

public class CameraUploadJob extends AbstractUploadTask {
    public CameraUploadJob(Context context,
                           String appToken,
                           Result trashDir,
                           String destDir, DocumentFileContract sourceUri,
                           EventLogger logListener,
                           ApiClientWrapper repository,
                           ConflictMode conflictPolicy,
                           SyncPolicy connectivity, long endTime) {
        // The end time is wrapped in Result.of and the parent gets only the Uri of the source. The
        // DocumentFileContract itself is kept so that start() can ask it about pending state.
        super(context, appToken, trashDir, destDir, sourceUri.getUri(), logListener, repository, Result.of(endTime));
        this.connectivity = connectivity;
        source = sourceUri;
        this.conflictPolicy = conflictPolicy;
    }
    @Override
    public void setListener(ProgressListener listener) {
        super.setListener(listener);
    }

    @Override
    public void start() {
        // A true isSupported() means the file is not ready, so the upload is never begun. If no
        // listener is set, the refusal is silent.
        if (source.isSupported()) {
            ProgressListener listener = getListener();
            if (listener != null) {
                listener.onError(CameraUploadJob.this, new FileIsPendingException(source.getUri()));
            }
        }
        else {
            super.start();
        }
    }

    @Override
    public String getFullKey() {
        // Title and local name are joined with no separator. For example, title "/Camera" and name
        // "a.jpg" give the key "/Cameraa.jpg".
        return getTitle() + getLocalName();
    }

    @Override
    protected ConflictMode createChunkSource() {
        // The mode passed to the constructor is returned unchanged, so whether to overwrite or
        // auto-name is decided by whoever builds the job.
        return conflictPolicy;
    }

    private final SyncPolicy connectivity;

    private final DocumentFileContract source;

    private final ConflictMode conflictPolicy;

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.CAMERA_UPLOAD;
    }

    /**
     * The sync policy is checked before each next step, so losing the allowed connection fails the
     * job mid-upload instead of continuing; otherwise the next item starts, or the job finishes once
     * the queue is drained.
     */
    @Override
    protected void scheduleNext() {
        if (!connectivity.shouldSync()) {
            notifyError(new UnexpectedErrorException(context.getString(R.string.appui_file_open_error)));
        } else {
            super.scheduleNext();
        }
    }
}
