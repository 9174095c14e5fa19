/*
 * Progress task factory for FileInfo2 items. The base class gets each item's label through
 * describeItem, which delegates to getItemName so that a subclass can change the label alone.
 */
package app.tasks2;

import app.lifecycle2.ValueConsumer;

import app.model.FileInfo2;

import tasks.PendingCounter;

import tasks.ProgressTaskFactory;

import android.app.Activity;

import java.util.List;
import java.util.Queue;

/**
 * Progress task whose item label is the item's name as the list shows it.
 */
public class ItemOperationTask extends ProgressTaskFactory {

    public ItemOperationTask(Activity activity, PendingCounter pendingCounter, List<FileInfo2> results, Queue<FileInfo2> queue, ValueConsumer completionListener) {
        super(activity, pendingCounter, results, queue, completionListener);
    }

    @Override
    protected String describeItem(Object item) {
        // Every item passed to describeItem must be a FileInfo2, or the cast throws
        // ClassCastException.
        return getItemName((FileInfo2) item);
    }

    protected String getItemName(FileInfo2 item) {
        return item.getDisplayName();
    }
}
