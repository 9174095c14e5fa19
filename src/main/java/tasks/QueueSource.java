/*
 * Turns a queue into an on-demand stream for the batch. As the PendingCounter callback, onNext
 * polls and emits at most one more item, and onComplete ends the stream.
 */
package tasks;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Queue;

import io.reactivex.rxjava3.core.Observable;

public class QueueSource implements PendingCounter.CounterCallback {
    private final PublishSubject subject = PublishSubject.create();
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
        if (item != null) {
            this.subject.onNext(item);
        }
    }

    // Emits the first queued item, then every item released through onNext
    public Observable nextItem() {
        Object item = this.queue.poll();
        // With an empty queue there is no start item, so nothing is emitted until onNext or
        // onComplete.
        Observable single = item == null ? Observable.empty() : Observable.just(item);
        return this.subject.startWith(single);
    }
}
