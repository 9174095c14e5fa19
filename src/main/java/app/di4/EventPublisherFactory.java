package app.di4;

import app.messaging.EventBus;
import app.messaging.EventPublisher;

/**
 * Static-only helper around AppModule.bindPlaylistWriter.
 */
public abstract class EventPublisherFactory implements Ap.e_2 {
  public static EventPublisher provideEventPublisher(AppModule instance, EventBus eventBus) {
    return (EventPublisher) Ap.h_2.d(instance.bindPlaylistWriter(eventBus));
  }
}
