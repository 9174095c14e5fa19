/*
 * Contract for posting FileEvents to registered listeners, either immediately or on the main
 * thread, and for observing events of one class.
 */
package app.eventbus;

import app.fileevents.FileEvent;
import io.reactivex.rxjava3.core.Observable;

public interface EventBus {

    void unregister(EventListener listener);

    void post(FileEvent event);

    Observable observe(Class<? extends FileEvent> eventClass);

    void register(EventListener listener);

    void postOnMainThread(FileEvent event);
}
