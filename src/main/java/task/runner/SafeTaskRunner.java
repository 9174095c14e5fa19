package task.runner;

import app.lifecycle2.Releasable;
import app.lifecycle2.Task;

import app.functional.impl.EmptyListener;

/**
 * Runs tasks so that exceptions never propagate to the caller; subclasses decide how failures are
 * reported.
 */
public abstract class SafeTaskRunner {
    public final void run(final Task task) {
        // With the empty listener as fallback, a failure is only reported.
        this.runOrFallback(task, EmptyListener.INSTANCE);
    }

    /**
     * Runs the task; on failure reports the exception and then invokes the fallback.
     */
    public final void runOrFallback(final Task task, final Releasable releasable) {
        // Only Exception is caught; Errors still propagate, and the fallback runs only when an
        // Exception occurred.
        try {
            task.run();
        }
        catch (Exception ex) {
            // Reporting comes first; if handleError throws, the fallback never runs.
            this.handleError(ex);
            releasable.release();
        }
    }

    protected abstract void handleError(final Exception error);
}
