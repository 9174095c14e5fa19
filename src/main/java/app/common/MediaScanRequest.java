package app.common;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Asks the system media scanner to index one local file as soon as it is created, so that
 * galleries and players see a freshly downloaded picture or video.
 */
public class MediaScanRequest {

    public MediaScanRequest(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
