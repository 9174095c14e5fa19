/*
 * Assigns the event bus field of a ProgressPresenter, which start() later subscribes to.
 */
package app.widget.upload;

import app.events6.EventSourceFactory;

public abstract class ProgressPresenterInjector {

    public static void injectEventBus(ProgressPresenter progressPresenter, EventSourceFactory eventBus) {
      progressPresenter.eventBus = eventBus;
    }
}
