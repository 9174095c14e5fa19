/*
 * Starts the task with AsyncTask.execute, passing the parameters through unchanged and adding
 * nothing else.
 */
package com.belnonex.evmelix.libs.zxing.common.execute;

import android.os.AsyncTask;

public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {
    @Override
    public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
        task.execute(params);
    }
}
