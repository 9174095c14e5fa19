/*
 * Abstract base whose StreamListener methods all do nothing, so subclasses override only the
 * events they need.
 */
package app.events5;

import java.util.List;

public abstract class EmptyStreamListener implements StreamListener {

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onItemsRangeChanged(List items, int fromi, int count) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReset() {
    }
}
