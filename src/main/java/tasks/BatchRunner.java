/*
 * Works through a list of items one task dialog at a time. The items are copied into a queue;
 * QueueSource emits the first at once and later ones as PendingCounter releases them, and runItem
 * opens a CheckboxDialog for each through the subclass's ProgressTaskFactory. run emits the
 * results list once the counter completes the stream, and dismisses the current dialog when the
 * stream ends or is disposed.
 */
package tasks;

import android.app.Activity;

import app.lifecycle2.ValueConsumer;
import app.upload.config.DialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import io.reactivex.rxjava3.core.Maybe;

public abstract class BatchRunner {
    private DialogBuilder subscription;
    protected final List results = new ArrayList();
    protected final Queue queue = new LinkedBlockingDeque();
    protected final Activity activity;
    protected final QueueSource queueSource;
    protected final PendingCounter counter;
    protected final ValueConsumer completionListener;

    public BatchRunner(List items, Activity activity, ValueConsumer completionListener) {
        this.activity = activity;
        this.queue.addAll(items);
        this.queueSource = new QueueSource(queue);
        this.counter = new PendingCounter(items.size(), queueSource);
        this.completionListener = completionListener;
    }

    protected abstract ProgressTaskFactory createTaskFactory();

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.dismiss();
        }
    }

    private void runItem(Object item) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Skipped while the activity is finishing or destroyed; the flag is true when no items
            // remain queued after this one.
            subscription = createTaskFactory().createTask(item, this.queue.isEmpty()).getDialog();
        }
    }

    public Maybe run() {
        return queueSource.nextItem().doOnNext(this::runItem).ignoreElements()
                .andThen(Maybe.just(results))
                .doFinally(this::cancelSubscription);
    }
}
