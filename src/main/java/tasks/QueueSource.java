package tasks;

import relay.EventRelay;

import java.util.Queue;

import reactive.ItemStream;

/**
 * Turns the shared queue into a stream: onNext releases the next item, onComplete ends it.
 */
public class QueueSource implements PendingCounter.CounterCallback {
    private final EventRelay subject = EventRelay.create();
    private final Queue queue;

    public QueueSource(Queue queue) {
        this.queue = queue;
    }

    @Override
    public void onComplete() {
        this.subject.onComplete();
    }

    @Override
    public void onNext() {
        Object item = this.queue.poll();
        // An empty queue emits nothing, so the stream waits for onComplete.
        if (item != null) {
            this.subject.onNext(item);
        }
    }

    // Emits the first queued item, then every item released through onNext
    public ItemStream nextItem() {
        // Polling here removes the first item, so onNext calls start from the second.
        Object item = this.queue.poll();
        ItemStream single = item == null ? ItemStream.empty() : ItemStream.just(item);
        return this.subject.startWith(single);
    }
}
