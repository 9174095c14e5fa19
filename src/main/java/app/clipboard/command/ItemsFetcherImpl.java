package app.clipboard.command;

import app.task2.TaskListener;

import java.util.List;

/**
 * Implementation of ItemsFetcher.
 *
 * <p>Delegates to the generated ItemsFetcherComponent instance
 * for actual task creation.</p>
 */
public final class ItemsFetcherImpl implements ItemsFetcher {
  private final ItemsFetcherComponent component;

  ItemsFetcherImpl(ItemsFetcherComponent component) {
    this.component = component;
  }

  public static dagger.internal.Provider provider(ItemsFetcherComponent component) {
    // As with the other factories, only the dagger.internal.InstanceFactory.a wrapper is returned.
    return dagger.internal.InstanceFactory.create(new ItemsFetcherImpl(component));
  }

  @Override
  public ClipboardMoveCommand create(List files, TaskListener listener) {
    // Returns a new move command per call, built by the component.
    return component.load(files, listener);
  }
}
