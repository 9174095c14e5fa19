/*
 * Yields a LibrarySnapshotSource by giving a LibraryLoader to bindCallbacks on the stored
 * UiModule. get() queries the LibraryLoader Provider each time it runs and routes through the
 * static provideLibrarySnapshotSource, so both paths share one construction step.
 */
package app.di4;

import files.sharing.LibraryLoader;
import files.sharing.LibrarySnapshotSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibrarySnapshotSourceFactory implements Factory<LibrarySnapshotSource> {
  private final UiModule module;

  /**
   * Resolved once per get() call, not at construction time.
   */
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public LibrarySnapshotSourceFactory(UiModule module, Provider<LibraryLoader> libraryLoaderProvider) {
    this.module = module;
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public LibrarySnapshotSource get() {
    return provideLibrarySnapshotSource(module, libraryLoaderProvider.get());
  }

  public static LibrarySnapshotSourceFactory create(UiModule module,
      Provider<LibraryLoader> libraryLoaderProvider) {
    return new LibrarySnapshotSourceFactory(module, libraryLoaderProvider);
  }

  /**
   * The UiModule's bindCallbacks result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LibrarySnapshotSource provideLibrarySnapshotSource(UiModule instance,
      LibraryLoader dependency) {
    // A null result here ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindCallbacks(dependency));
  }
}
