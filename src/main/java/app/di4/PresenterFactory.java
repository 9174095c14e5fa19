package app.di4;

import app.tasks.ContainsItemFilter;
import app.tasks.ObserverList;

/**
 * Factory for ContainsItemFilter; the observer list comes from the provider, so whether filters
 * share one list depends on that provider's scope.
 */
public final class PresenterFactory implements Ap.e_2<ContainsItemFilter> {
  private final ComponentFactory component;

  private final Qr.a_2<ObserverList> provider;

  public PresenterFactory(ComponentFactory component, Qr.a_2<ObserverList> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static PresenterFactory create(ComponentFactory component,
      Qr.a_2<ObserverList> provider) {
    return new PresenterFactory(component, provider);
  }

  public static ContainsItemFilter provideContainsItemFilter(ComponentFactory instance, ObserverList provider) {
    return Ap.h_2.d(instance.createPresenter(provider));
  }

  @Override
  public ContainsItemFilter get() {
    return provideContainsItemFilter(component, provider.get());
  }
}
