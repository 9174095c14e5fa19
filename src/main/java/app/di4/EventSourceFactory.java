package app.di4;

import app.messaging.EventBus;
import app.messaging.EventSource;

/**
 * Static-only helper around AppModule.bindPlaylistReader. It takes the same EventBus type as the
 * publisher side.
 */
public abstract class EventSourceFactory implements Ap.e_2 {
  public static EventSource provideEventSource(AppModule instance, EventBus eventBus) {
    return (EventSource) Ap.h_2.d(instance.bindPlaylistReader(eventBus));
  }
}
