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
   * The instance is wrapped through dagger.internal.InstanceFactory.a; only this wrapped form is handed out by this factory
   * method.
   */
  public static dagger.internal.Provider create(ItemLoaderComponent factory) {
    return dagger.internal.InstanceFactory.create(new ItemLoaderImpl(factory));
  }

  @Override
  public ClipboardCopyCommand create(List files, TaskListener listener) {
    // Each call builds a new command from the component.
    return factory.load(files, listener);
  }
}
