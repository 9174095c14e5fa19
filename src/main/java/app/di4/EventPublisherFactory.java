/*
 * Static helper that turns an EventBus into an EventPublisher through
 * AppModule.bindPlaylistWriter, rejecting a null result with NullPointerException.
 */
package app.di4;

import app.messaging.EventBus;
import app.messaging.EventPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EventPublisherFactory implements Factory {
  public static EventPublisher provideEventPublisher(AppModule instance, EventBus eventBus) {
    return (EventPublisher) Preconditions.checkNotNullFromProvides(instance.bindPlaylistWriter(eventBus));
  }
}
