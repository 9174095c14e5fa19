package app.clipboard.command;

import app.task2.TaskListener;

import java.util.List;

/**
 * Implementation of ItemLoader.
 *
 * <p>Delegates to the generated ItemLoaderComponent instance
 * for actual task creation.</p>
 */
public final class ItemLoaderImpl implements ItemLoader {
  private final ItemLoaderComponent factory;

  ItemLoaderImpl(ItemLoaderComponent factory) {
    this.factory = factory;
  }

  /**
   * The instance is wrapped through Ap.f_2.a; only this wrapped form is handed out by this factory
   * method.
   */
  public static Ap.i_2 create(ItemLoaderComponent factory) {
    return Ap.f_2.a(new ItemLoaderImpl(factory));
  }

  @Override
  public ClipboardCopyCommand load(List<String> files, TaskListener listener) {
    // Each call builds a new command from the component.
    return factory.load(files, listener);
  }
}
