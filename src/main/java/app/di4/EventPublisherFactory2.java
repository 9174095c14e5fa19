/*
 * Supplies an EventPublisher from AppModule.createEventPublisher; the factory stores only the
 * module, and get() and the static method end in the same module call.
 */
package app.di4;

import publishing.EventPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventPublisherFactory2 implements Factory<EventPublisher> {
  private final AppModule module;

  public EventPublisherFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public EventPublisher get() {
    return provideEventPublisher(module);
  }

  /**
   * Builds a new factory on each call; there is no shared instance here.
   */
  public static EventPublisherFactory2 create(AppModule module) {
    return new EventPublisherFactory2(module);
  }

  public static EventPublisher provideEventPublisher(AppModule instance) {
    // The value passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createEventPublisher());
  }
}
