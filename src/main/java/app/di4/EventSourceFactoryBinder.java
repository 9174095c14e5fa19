/*
 * Gets an EventSourceFactory by passing an EventBus to AppModule.bindSearchWriter; the static
 * method rejects a null return.
 */
package app.di4;

import events.EventBus;
import app.events6.EventSourceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EventSourceFactoryBinder implements Factory<EventSourceFactory> {
  public static EventSourceFactory provideEventSourceFactory(AppModule instance, EventBus arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindSearchWriter(arg));
  }
}
