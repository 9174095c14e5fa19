/*
 * Records how one batch item was answered and advances the batch. A true answer covers the current
 * item and every item still queued, clearing the queue and completing the counter at once; false
 * covers only the current item and lets the counter release the next. complete reports items to
 * the listener, and addResult appends them to results. With A current and B, C queued, true
 * handles A, B and C together.
 */
package tasks;

import app.lifecycle2.ValueConsumer;

import java.util.List;
import java.util.Queue;

public class QueuedResultSink implements ResultSink {
    private final Queue queue;
    protected final List results;
    private final PendingCounter counter;
    private final Object item;
    private final ValueConsumer completionListener;

    public QueuedResultSink(Queue queue, List results, PendingCounter counter, Object item, ValueConsumer completionListener) {
        this.queue = queue;
        this.results = results;
        this.counter = counter;
        this.item = item;
        this.completionListener = completionListener;
    }

    @Override
    public void complete(boolean success) {
        if (success) {
            if (completionListener != null) {
                this.completionListener.accept(item);
                for (Object queueItem : queue) {
                    this.completionListener.accept(queueItem);
                }
            }
            queue.clear();
            counter.finishAll();
        } else {
            if (completionListener != null) {
                this.completionListener.accept(item);
            }
            counter.onItemDone();
        }
    }

    @Override
    public void addResult(boolean success) {
        results.add(item);
        if (success) {
            results.addAll(queue);
            queue.clear();
            counter.finishAll();
        } else {
            counter.onItemDone();
        }
    }
}
