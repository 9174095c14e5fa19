/*
 * Tracks how many batch items are still open. Each onItemDone decrements and calls onNext while
 * any remain or onComplete at zero, so a count of 3 gives onNext, onNext, onComplete; finishAll
 * completes at once.
 */
package tasks;

public class PendingCounter {
    private int count;
    private final CounterCallback callback;

    public PendingCounter(int count, CounterCallback callback) {
        this.count = count;
        this.callback = callback;
    }

    public void finishAll() {
        this.count = 0;
        this.callback.onComplete();
    }

    public void onItemDone() {
        count--;
        if (count == 0) {
            this.callback.onComplete();
        } else {
            this.callback.onNext();
        }
    }

    public interface CounterCallback {
        void onComplete();

        void onNext();
    }
}
