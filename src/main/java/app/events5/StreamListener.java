/*
 * Receives values, errors, item range changes, completion and reset from a stream.
 */
package app.events5;

import java.util.List;

public interface StreamListener {

    void onError(Throwable e);

    void onNext(Object value);

    void onItemsRangeChanged(List items, int fromi, int count);

    void onFinish();

    void onReset();
}
