package app.eventbus;

import app.fileevents.FileEvent;

/**
 * Receives events posted to a bus.
 */
public interface EventListener {

    /**
     * Called when an event is posted.
     *
     * @param event object that has been posted.
     */
    void onEvent(FileEvent event);
}
