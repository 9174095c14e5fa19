/*
 * Abstracts starting an AsyncTask with parameters so the executor can be swapped.
 */
package com.belnonex.evmelix.libs.zxing.common.execute;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
    <T> void execute(AsyncTask<T, ?, ?> task, T... params);
}
