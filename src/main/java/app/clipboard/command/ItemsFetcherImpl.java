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

  public static Ap.i_2 provider(ItemsFetcherComponent component) {
    // As with the other factories, only the Ap.f_2.a wrapper is returned.
    return Ap.f_2.a(new ItemsFetcherImpl(component));
  }

  @Override
  public ClipboardMoveCommand load(List<String> files, TaskListener listener) {
    // Returns a new move command per call, built by the component.
    return component.load(files, listener);
  }
}
