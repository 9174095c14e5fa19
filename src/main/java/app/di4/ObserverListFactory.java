/*
 * Supplies an ObserverList from ComponentFactory.createObserverList, which constructs a new list
 * on each call.
 */
package app.di4;

import app.tasks.ObserverList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObserverListFactory implements Factory<ObserverList> {
  private final ComponentFactory component;

  public ObserverListFactory(ComponentFactory component) {
    this.component = component;
  }

  public static ObserverListFactory create(ComponentFactory component) {
    return new ObserverListFactory(component);
  }

  public static ObserverList provideObserverList(ComponentFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createObserverList());
  }

  @Override
  public ObserverList get() {
    // No list is cached, so separate get() calls return separate lists.
    return provideObserverList(component);
  }
}
