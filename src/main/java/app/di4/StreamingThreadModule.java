/*
 * Creates Handlers that each run on a newly started HandlerThread, one named for reads and one for
 * writes.
 */
package app.di4;

import android.os.Handler;
import android.os.HandlerThread;

public final class StreamingThreadModule {
    private Handler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        return new Handler(thread.getLooper());
    }

    public Handler createReadHandler() {
        return createHandler("StreamingThreadRead");
    }

    public Handler createWriteHandler() {
        return createHandler("StreamingThreadWrite");
    }
}
