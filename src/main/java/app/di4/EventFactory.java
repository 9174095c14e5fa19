package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.analytics5.LoginEvents;
import views2.NavigationView2;

/**
 * Supplies NavigationView2 built from LoginEvents, with a fresh events lookup on every call.
 */
public final class EventFactory implements e_2<NavigationView2> {
  private final ProviderModule module;

  private final Qr.a_2<LoginEvents> sourceProvider;

  public EventFactory(ProviderModule module, Qr.a_2<LoginEvents> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public NavigationView2 get() {
    return provideEvent(module, sourceProvider.get());
  }

  public static EventFactory create(ProviderModule module,
      Qr.a_2<LoginEvents> sourceProvider) {
    return new EventFactory(module, sourceProvider);
  }

  /**
   * The view is whatever createNavigation returns.
   */
  public static NavigationView2 provideEvent(ProviderModule instance, LoginEvents events) {
    return h_2.d(instance.createNavigation(events));
  }
}
