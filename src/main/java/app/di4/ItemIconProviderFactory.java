package app.di4;

import app.icons.FileIconProvider;
import app.icons.ItemIconProvider;
import app.icons2.IconResources;

/**
 * Factory for ItemIconProvider; it combines a FileIconProvider and IconResources, both read from
 * providers on each get().
 */
public final class ItemIconProviderFactory implements Ap.e_2<ItemIconProvider> {
  private final AppModule module;

  private final Qr.a_2<FileIconProvider> fileIconProviderProvider;

  private final Qr.a_2<IconResources> iconResourcesProvider;

  public ItemIconProviderFactory(AppModule module, Qr.a_2<FileIconProvider> fileIconProviderProvider,
      Qr.a_2<IconResources> iconResourcesProvider) {
    this.module = module;
    this.fileIconProviderProvider = fileIconProviderProvider;
    this.iconResourcesProvider = iconResourcesProvider;
  }

  @Override
  public ItemIconProvider get() {
    return provideItemIconProvider(module, fileIconProviderProvider.get(), iconResourcesProvider.get());
  }

  public static ItemIconProviderFactory create(AppModule module, Qr.a_2<FileIconProvider> fileIconProviderProvider,
      Qr.a_2<IconResources> iconResourcesProvider) {
    return new ItemIconProviderFactory(module, fileIconProviderProvider, iconResourcesProvider);
  }

  /**
   * The FileIconProvider comes first and the IconResources second, and the module result is passed
   * through Ap.h_2.d.
   */
  public static ItemIconProvider provideItemIconProvider(AppModule instance, FileIconProvider first,
      IconResources second) {
    return Ap.h_2.d(instance.createPlayQueue(first, second));
  }
}
