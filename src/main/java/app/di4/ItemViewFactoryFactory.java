/*
 * Supplies the item ViewFactory from a FileManagerModule; the factory keeps only the module, and
 * get() delegates to the static method, so callers holding a module but no factory get the same
 * result.
 */
package app.di4;

import app.filemanager.items.ViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemViewFactoryFactory implements Factory<ViewFactory> {
  private final FileManagerModule module;

  public ItemViewFactoryFactory(FileManagerModule module) {
    this.module = module;
  }

  @Override
  public ViewFactory get() {
    return provideItemViewFactory(module);
  }

  public static ItemViewFactoryFactory create(FileManagerModule module) {
    return new ItemViewFactoryFactory(module);
  }

  public static ViewFactory provideItemViewFactory(FileManagerModule instance) {
    // The value passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideItemViewFactory());
  }
}
