/*
 * Base for download tasks built on a pausing loader. It holds the TransferFactory that subclasses
 * use to create a transfer, the transfer now running, and an optional progress listener that
 * subclasses' progress callbacks read. cancel and pause first run the loader's own handling and
 * then stop the active transfer, if there is one. Subclasses supply start.
 */
package app.files;

import com.belnonex.evmelix.core.background.AbstractPausingLoader;
import app.callbacks2.StoppableOutput;
import app.cache2.ResultCallback;
import app.download2.TransferFactory;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;

import java.io.File;

public abstract class BaseDownloadTask extends AbstractPausingLoader {
    protected final TransferFactory storage;
    /**
     * Null until a subclass's start creates a transfer; later starts replace it.
     */
    protected StoppableOutput<?> activeTask;
    /**
     * Package-private so subclass progress callbacks can read it; null turns progress reporting
     * off.
     */
    ResultCallback progressListener;

    public BaseDownloadTask(TransferFactory storage) {
        super();
        this.storage = storage;
    }

    private void stopActiveTask() {
        // Guards against cancel or pause arriving before any start.
        if (activeTask != null)
            activeTask.stop();
    }

    @Override
    public void cancel() {
        super.cancel();
        stopActiveTask();
    }

    @Override
    public void pause() {
        super.pause();
        stopActiveTask();
    }

    public AbstractPausingLoader.LoaderStatus getState() {
        return status;
    }

    public boolean isTaskRunning() {
        // False before the first start, and false once the transfer stops running.
        return activeTask != null && activeTask.isRunning();
    }

    /**
     * Back to NONE, as before the first start.
     */
    public void reset() {
        status = LoaderStatus.NONE;
    }

    public void setProgressListener(ResultCallback listener) {
        this.progressListener = listener;
    }

    public abstract void start(final FileInfo2 fileInfo,
                               final File destFile,
                               final boolean append,
                               final ValueConsumer onSuccess,
                               final ValueConsumer onError);
}
