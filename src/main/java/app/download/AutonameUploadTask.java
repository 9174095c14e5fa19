/*
 * An upload task that sends a file with the AUTONAME conflict mode and reports itself as an
 * UPLOAD_WITH_AUTONAME job; all other upload behaviour is inherited from AbstractUploadTask.
 */
package app.download;

import app.access.DownloadStatusUtils;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.logging.EventLogger;
import app.result.Result;
import upload2.ConflictMode;

import android.content.Context;
import android.net.Uri;

public class AutonameUploadTask extends AbstractUploadTask {

    public AutonameUploadTask(Context context, String localPath,
                              String remotePath, Result cacheRepository, Uri sourceUri,
                              EventLogger callback, ApiClientWrapper apiClient,
                              Result resultCode) {
        // The superclass takes the remote path second and the local path fourth, so the two are
        // swapped relative to this constructor's own parameter order.
        super(context, remotePath, cacheRepository, localPath,
                sourceUri, callback, apiClient, resultCode);
    }

    @Override
    protected ConflictMode createChunkSource() {
        return ConflictMode.AUTONAME;
    }

    @Override
    public DownloadStatusUtils getType() {
        return DownloadStatusUtils.UPLOAD_WITH_AUTONAME;
    }
}
