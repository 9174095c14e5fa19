package app.di4;

import events.EventBus;
import app.events6.EventSourceFactory;

/**
 * Static helper only. It turns an EventBus into an EventSourceFactory.
 */
public abstract class EventSourceFactoryBinder implements Ap.e_2<EventSourceFactory> {
  public static EventSourceFactory provideEventSourceFactory(AppModule instance, EventBus arg) {
    // Uses instance.bindSearchWriter on the given bus.
    return Ap.h_2.d(instance.bindSearchWriter(arg));
  }
}
