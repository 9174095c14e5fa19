package app.di4;

import events.EventBus;
import app.events6.EventRegistrar;

/**
 * Static helper only. It turns an EventBus into an EventRegistrar.
 */
public abstract class EventRegistrarBinder implements Ap.e_2<EventRegistrar> {
  public static EventRegistrar provideEventRegistrar(AppModule instance, EventBus arg) {
    // Uses instance.bindSearchSource on the given bus.
    return Ap.h_2.d(instance.bindSearchSource(arg));
  }
}
