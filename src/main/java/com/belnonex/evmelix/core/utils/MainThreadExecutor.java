/*
 * Runs each command on the main thread: directly when it is already called from that thread,
 * otherwise by posting it to the main looper's queue to run later.
 */
package com.belnonex.evmelix.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    private final Looper mainThreadLooper = Looper.getMainLooper();
    private final Handler mainThreadHandler = new Handler(mainThreadLooper);

    @Override
    public void execute(Runnable command) {
        if (mainThreadLooper.getThread() == Thread.currentThread()) {
            command.run();
        } else {
            mainThreadHandler.post(command);
        }
    }
}
