package app.download;

import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.logging.EventLogger;
import app.result.Result;
import upload2.ConflictMode;

import android.content.Context;
import android.net.Uri;

/**
 * Upload that replaces an existing remote file on a name conflict.
 */
public class OverwriteUploadTask extends AbstractUploadTask {

    public OverwriteUploadTask(Context context, String localPath, String remotePath,
                               Result cacheRepository, Uri sourceUri, EventLogger callback,
                               ApiClientWrapper apiClient, Result resultCode) {
        // Argument order differs from this constructor: remotePath comes before localPath.
        super(context, remotePath, cacheRepository, localPath, sourceUri, callback,
                apiClient, resultCode);
    }

    @Override
    protected ConflictMode createChunkSource() {
        return ConflictMode.OVERWRITE;
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.UPLOAD_WITH_OVERWRITE;
    }
}
