package app.di4;

import publishing.EventPublisher;

/**
 * Builds an EventPublisher from AppModule.
 */
public final class EventPublisherFactory implements Ap.e_2<EventPublisher> {
  private final AppModule module;

  public EventPublisherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventPublisher get() {
    // Every call asks the module again. Nothing is kept here.
    return provideEventPublisher(module);
  }

  public static EventPublisherFactory create(AppModule module) {
    return new EventPublisherFactory(module);
  }

  public static EventPublisher provideEventPublisher(AppModule instance) {
    // The value passes through Ap.h_2.d.
    return Ap.h_2.d(instance.createEventPublisher());
  }
}
