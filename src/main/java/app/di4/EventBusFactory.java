/*
 * Provides the EventBus from AppModule.createPlaylistStore, with no other inputs. get() calls the
 * module on every request and adds no caching of its own.
 */
package app.di4;

import app.messaging.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    return (EventBus) Preconditions.checkNotNullFromProvides(instance.createPlaylistStore());
  }
}
