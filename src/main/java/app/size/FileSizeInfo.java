/*
 * A SizeInfo backed by a FileInfo2; both the raw count and the formatted text call file.getSize()
 * on each request instead of caching it, and the task argument is not used.
 */
package app.size;

import android.content.Context;

import app.common.FileSizeFormatter;
import app.download6.DownloadTask;
import app.model.FileInfo2;

public class FileSizeInfo implements SizeInfo {

    private final FileInfo2 file;

    public FileSizeInfo(FileInfo2 file) {
        this.file = file;
    }

    @Override
    public long getBytes() {
        return file.getSize();
    }

    @Override
    public String  formatBytes(Context context, DownloadTask task) {
        return FileSizeFormatter.format(file.getSize(), context);
    }

}
