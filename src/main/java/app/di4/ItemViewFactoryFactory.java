package app.di4;

import app.filemanager.items.ViewFactory;

/**
 * Builds the item ViewFactory through FileManagerModule, with no other inputs.
 */
public final class ItemViewFactoryFactory implements Ap.e_2<ViewFactory> {
  private final FileManagerModule module;

  public ItemViewFactoryFactory(FileManagerModule module) {
    this.module = module;
  }

  @Override
  public ViewFactory get() {
    // Each call asks the module again.
    return provideItemViewFactory(module);
  }

  public static ItemViewFactoryFactory create(FileManagerModule module) {
    return new ItemViewFactoryFactory(module);
  }

  public static ViewFactory provideItemViewFactory(FileManagerModule instance) {
    // The value passes through Ap.h_2.d before it is returned.
    return Ap.h_2.d(instance.provideItemViewFactory());
  }
}
