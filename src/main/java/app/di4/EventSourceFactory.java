/*
 * Static helper that obtains an EventSource for a given EventBus from
 * AppModule.bindPlaylistReader, rejecting a null result with NullPointerException.
 */
package app.di4;

import app.messaging.EventBus;
import app.messaging.EventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EventSourceFactory implements Factory {
  public static EventSource provideEventSource(AppModule instance, EventBus eventBus) {
    return (EventSource) Preconditions.checkNotNullFromProvides(instance.bindPlaylistReader(eventBus));
  }
}
