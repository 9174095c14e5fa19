/*
 * Gets an EventRegistrar by passing an EventBus to AppModule.bindSearchSource; a null return
 * throws NullPointerException.
 */
package app.di4;

import events.EventBus;
import app.events6.EventRegistrar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EventRegistrarBinder implements Factory<EventRegistrar> {
  public static EventRegistrar provideEventRegistrar(AppModule instance, EventBus arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindSearchSource(arg));
  }
}
