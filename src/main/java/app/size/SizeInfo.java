/*
 * Size abstraction: a raw byte count plus display text for a given context and download task.
 */
package app.size;

import android.content.Context;

import app.download6.DownloadTask;

public interface SizeInfo {

    long getBytes();

    String formatBytes(Context context, DownloadTask task);
}
