package matchers;

import app.access.BackgroundJob;
import app.download.DownloadTask;
import app.download.UploadTask;
import app.model.FileInfo2;

/**
 * Tells whether a transfer job is about the given file: an upload that matches it, or a download
 * of the same full path.
 */
public class JobMatcher {
    private final FileInfo2 fileInfo;

    public JobMatcher(FileInfo2 fileInfo) {
        this.fileInfo = fileInfo;
    }

    public boolean matches(BackgroundJob job) {
        if (job instanceof UploadTask) {
            return ((UploadTask) job).matches(fileInfo);
        }
        if (job instanceof DownloadTask) {
            FileInfo2 file = ((DownloadTask) job).getFile();
            return file != null && file.getFullPath().equals(fileInfo.getFullPath());
        }
        return false;
    }
}
