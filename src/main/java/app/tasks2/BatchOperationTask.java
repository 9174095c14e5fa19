/*
 * Batch runner over FileInfo2 items that uses ItemOperationTask as its per-item progress task
 * factory.
 */
package app.tasks2;

import app.lifecycle2.ValueConsumer;

import app.model.FileInfo2;

import tasks.BatchRunner;

import tasks.ProgressTaskFactory;

import android.app.Activity;

import java.util.List;

public class BatchOperationTask extends BatchRunner {
    public BatchOperationTask(List<FileInfo2> items, Activity activity, ValueConsumer completionListener) {
        super(items, activity, completionListener);
    }

    @Override
    protected ProgressTaskFactory createTaskFactory() {
        // Passes the runner's inherited activity, counter, results, queue and listener, so the
        // factory works on the runner's own state.
        return new ItemOperationTask(activity, counter, results, queue, completionListener);
    }
}
