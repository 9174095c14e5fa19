/*
 * Builds a ContainsItemFilter around an ObserverList through ComponentFactory.createPresenter.
 */
package app.di4;

import app.tasks.ContainsItemFilter;
import app.tasks.ObserverList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ContainsItemFilter> {
  private final ComponentFactory component;

  private final Provider<ObserverList> provider;

  public PresenterFactory(ComponentFactory component, Provider<ObserverList> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static PresenterFactory create(ComponentFactory component,
      Provider<ObserverList> provider) {
    return new PresenterFactory(component, provider);
  }

  /**
   * The filter is built around the given list. A null return throws.
   */
  public static ContainsItemFilter provideContainsItemFilter(ComponentFactory instance, ObserverList provider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(provider));
  }

  @Override
  public ContainsItemFilter get() {
    // A new ObserverList is requested on each call, and only the provider decides whether it is
    // shared.
    return provideContainsItemFilter(component, provider.get());
  }
}
