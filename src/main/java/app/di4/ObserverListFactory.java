package app.di4;

import app.tasks.ObserverList;

/**
 * Factory for ObserverList; each call creates a fresh, separate list unless a scope caches it.
 */
public final class ObserverListFactory implements Ap.e_2<ObserverList> {
  private final ComponentFactory component;

  public ObserverListFactory(ComponentFactory component) {
    this.component = component;
  }

  public static ObserverListFactory create(ComponentFactory component) {
    return new ObserverListFactory(component);
  }

  public static ObserverList provideObserverList(ComponentFactory instance) {
    return Ap.h_2.d(instance.createObserverList());
  }

  @Override
  public ObserverList get() {
    return provideObserverList(component);
  }
}
