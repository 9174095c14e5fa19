/*
 * Yields an ItemIconProvider by passing a FileIconProvider and an IconResources to createPlayQueue
 * on the stored AppModule. get() takes a fresh value from each Provider per call and routes
 * through the static provideItemIconProvider. Callers may also invoke that method directly with
 * arguments they have already resolved.
 */
package app.di4;

import app.icons.FileIconProvider;
import app.icons.ItemIconProvider;
import app.icons2.IconResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemIconProviderFactory implements Factory<ItemIconProvider> {
  private final AppModule module;

  /**
   * Resolved on each get() call; its value becomes the first argument to createPlayQueue.
   */
  private final Provider<FileIconProvider> fileIconProviderProvider;

  private final Provider<IconResources> iconResourcesProvider;

  public ItemIconProviderFactory(AppModule module, Provider<FileIconProvider> fileIconProviderProvider,
      Provider<IconResources> iconResourcesProvider) {
    this.module = module;
    this.fileIconProviderProvider = fileIconProviderProvider;
    this.iconResourcesProvider = iconResourcesProvider;
  }

  @Override
  public ItemIconProvider get() {
    return provideItemIconProvider(module, fileIconProviderProvider.get(), iconResourcesProvider.get());
  }

  public static ItemIconProviderFactory create(AppModule module, Provider<FileIconProvider> fileIconProviderProvider,
      Provider<IconResources> iconResourcesProvider) {
    return new ItemIconProviderFactory(module, fileIconProviderProvider, iconResourcesProvider);
  }

  /**
   * The FileIconProvider comes first and the IconResources second, and the module result is passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static ItemIconProvider provideItemIconProvider(AppModule instance, FileIconProvider first,
      IconResources second) {
    // A null return from createPlayQueue surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPlayQueue(first, second));
  }
}
