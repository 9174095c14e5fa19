/*
 * List task whose progress setter and getter both use FileInfo2.
 */
package app.task2;

import androidx.annotation.NonNull;

import app.model.FileInfo2;

public interface ProgressTask extends ListTask {
    void setProgressListener(@NonNull FileInfo2 progressListener);

    FileInfo2 getProgress();
}
