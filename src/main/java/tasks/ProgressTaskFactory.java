/*
 * Creates the CheckboxDialog for one batch item, with text from the subclass's describeItem and a
 * new QueuedResultSink bound to that item and to the shared queue, item list, counter and
 * completion listener, so the dialog's answer decides how the batch continues. The flag given to
 * createTask reaches the dialog unchanged.
 */
package tasks;

import android.app.Activity;

import app.checkbox.CheckboxDialog;
import app.lifecycle2.ValueConsumer;

import java.util.List;
import java.util.Queue;

public abstract class ProgressTaskFactory {
    protected final Activity activity;
    private final PendingCounter taskCallbacks;
    private final List items;
    private final Queue pendingQueue;
    private final ValueConsumer completionListener;

    public ProgressTaskFactory(Activity activity, PendingCounter taskCallbacks,
                                List items, Queue pendingQueue,
                                ValueConsumer completionListener) {
        this.activity = activity;
        this.taskCallbacks = taskCallbacks;
        this.items = items;
        this.pendingQueue = pendingQueue;
        this.completionListener = completionListener;
    }

    private ResultSink createCompletionSink(Object item) {
        return new QueuedResultSink(pendingQueue, items, taskCallbacks, item, completionListener);
    }

    public CheckboxDialog createTask(Object item, boolean flag) {
        return new CheckboxDialog(activity, describeItem(item), createCompletionSink(item), flag);
    }

    protected abstract String describeItem(Object item);
}
