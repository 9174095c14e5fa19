/*
 * Produces a NavigationView2 by passing LoginEvents, resolved afresh on each get(), to
 * ProviderModule.createNavigation.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics5.LoginEvents;
import views2.NavigationView2;

public final class EventFactory implements Factory<NavigationView2> {
  private final ProviderModule module;

  /**
   * The provider is read only inside get(), never in the constructor, so LoginEvents need not
   * exist when the factory is created.
   */
  private final Provider<LoginEvents> sourceProvider;

  public EventFactory(ProviderModule module, Provider<LoginEvents> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public NavigationView2 get() {
    return provideEvent(module, sourceProvider.get());
  }

  public static EventFactory create(ProviderModule module,
      Provider<LoginEvents> sourceProvider) {
    return new EventFactory(module, sourceProvider);
  }

  /**
   * Static entry used by get(); the module method's result goes through a non-null check that
   * throws a NullPointerException on null.
   */
  public static NavigationView2 provideEvent(ProviderModule instance, LoginEvents events) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigation(events));
  }
}
