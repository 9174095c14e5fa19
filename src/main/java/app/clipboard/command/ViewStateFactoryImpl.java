package app.clipboard.command;

import androidx.lifecycle.LiveData;

import app.task2.FullTask;
import app.task2.TaskListener;

/**
 * Implementation of ViewStateFactory that delegates to a generated component.
 */
public final class ViewStateFactoryImpl implements ViewStateFactory {
  private final ViewStateComponent component;

  ViewStateFactoryImpl(ViewStateComponent component) {
    this.component = component;
  }

  /**
   * Creates a new ViewStateFactory instance using the provided component.
   *
   * @param component The component holding dependencies.
   * @return A provider wrapping the new ViewStateFactory.
   */
  public static dagger.internal.Provider provider(ViewStateComponent component) {
    // The wrapped instance is what callers receive, not the bare ViewStateFactoryImpl.
    return dagger.internal.InstanceFactory.create(new ViewStateFactoryImpl(component));
  }

  @Override
  public CommandResultObserver createState(boolean isCopy, FullTask task, LiveData lifecycle,
      TaskListener listener) {
    // Delegates unchanged; each call yields a new observer built from the component's current
    // providers.
    return component.createState(isCopy, task, lifecycle, listener);
  }
}
