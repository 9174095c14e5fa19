package app.di4;

import app.messaging.EventBus;

public final class EventBusFactory implements Ap.e_2 {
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
    // The EventBus comes from a method named createPlaylistStore. The name does not match the
    // type, so follow the call, not the name.
    return (EventBus) Ap.h_2.d(instance.createPlaylistStore());
  }
}
