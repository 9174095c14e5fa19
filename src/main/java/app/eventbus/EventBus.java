package app.eventbus;

import app.fileevents.FileEvent;
import qq.s_2;

/**
 * Publishes file events to registered listeners and as streams.
 */
public interface EventBus {

    void unregister(EventListener listener);

    void post(FileEvent event);

    s_2 observe(Class<? extends FileEvent> eventClass);

    void register(EventListener listener);

    void postOnMainThread(FileEvent event);
}
