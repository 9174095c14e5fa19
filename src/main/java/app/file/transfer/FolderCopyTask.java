/*
 * Wraps a ProgressTask as a BasePresenter. Once loaded, it passes its fileInfo to the task through
 * setProgressListener and starts the task. cancel forwards to the task, and errors reach the task
 * only when it is itself a BasePresenter; otherwise they are dropped.
 */
package app.file.transfer;

import android.content.Context;
import app.model.FileInfo2;
import app.presenter2.BasePresenter;
import app.task2.ProgressTask;
import app.task2.TaskListener;

public class FolderCopyTask extends BasePresenter {

    private final ProgressTask folderTask;

    public FolderCopyTask(FileInfo2 item, ProgressTask task, Context context, TaskListener onDelete) {
        super(item, context, onDelete);
        folderTask = task;
    }

    @Override
    public void cancel() {
        folderTask.cancel();
    }

    @Override
    public void onError(Throwable e) {
        if (folderTask instanceof BasePresenter) {
            ((BasePresenter) folderTask).onError(e);
        }
    }

    @Override
    protected void onLoaded() {
        folderTask.setProgressListener(fileInfo);
        folderTask.start();
    }

}
