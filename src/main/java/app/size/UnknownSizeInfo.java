/*
 * SizeInfo for an unknown size: it reports zero bytes and an empty display string, ignoring the
 * context and task.
 */
package app.size;

import android.content.Context;

import app.download6.DownloadTask;

public class UnknownSizeInfo implements SizeInfo {
    @Override
    public long getBytes() {
        return 0;
    }

    @Override
    public String formatBytes(Context context, DownloadTask task) {
        return "";
    }
}
