/*
 * A SizeInfo for a byte count known up front; it formats the stored value with FileSizeFormatter
 * and ignores the download task.
 */
package app.size;

import android.content.Context;

import app.common.FileSizeFormatter;
import app.download6.DownloadTask;

public class FixedSizeInfo implements SizeInfo {

    private final long bytes;

    public FixedSizeInfo(long bytes){
        this.bytes = bytes;
    }

    @Override
    public long getBytes() {
        return bytes;
    }

    @Override
    public String formatBytes(Context context, DownloadTask task) {
        return FileSizeFormatter.format(bytes, context);
    }
}
