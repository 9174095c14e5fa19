/*
 * Supplies an EventBus from AppModule with no other inputs; each get() calls the static method,
 * which returns the module's createSearchIndex result after a null check.
 */
package app.di4;

import events.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory2 implements Factory<EventBus> {
  private final AppModule module;

  public EventBusFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusFactory2 create(AppModule module) {
    return new EventBusFactory2(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSearchIndex());
  }
}
