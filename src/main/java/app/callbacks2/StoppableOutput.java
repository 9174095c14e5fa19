package app.callbacks2;

import java.io.IOException;
import java.io.OutputStream;

import session.Result;

/**
 * A transfer that writes into an output and can be stopped while it runs. produce() emits the
 * Result of the transfer once it is subscribed.
 *
 * @param <T> the type of the value the Result carries
 */
public interface StoppableOutput<T> extends SingleProvider<Result> {
    boolean isRunning();

    void stop();

    /**
     * Where a transfer writes its bytes, and who hears of its progress.
     */
    interface OutputTarget {
        OutputStream openOutput() throws IOException;

        void onProgress(long done, long total);
    }
}
