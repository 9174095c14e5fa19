package app.di4;

import files.sharing.LibraryLoader;
import files.sharing.LibrarySnapshotSource;

/**
 * Factory for LibrarySnapshotSource; the LibraryLoader is fetched from its provider on each get()
 * and handed to the UiModule.
 */
public final class LibrarySnapshotSourceFactory implements Ap.e_2<LibrarySnapshotSource> {
  private final UiModule module;

  private final Qr.a_2<LibraryLoader> libraryLoaderProvider;

  public LibrarySnapshotSourceFactory(UiModule module, Qr.a_2<LibraryLoader> libraryLoaderProvider) {
    this.module = module;
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public LibrarySnapshotSource get() {
    return provideLibrarySnapshotSource(module, libraryLoaderProvider.get());
  }

  public static LibrarySnapshotSourceFactory create(UiModule module,
      Qr.a_2<LibraryLoader> libraryLoaderProvider) {
    return new LibrarySnapshotSourceFactory(module, libraryLoaderProvider);
  }

  /**
   * The UiModule's bindCallbacks result is passed through Ap.h_2.d before it is returned.
   */
  public static LibrarySnapshotSource provideLibrarySnapshotSource(UiModule instance,
      LibraryLoader dependency) {
    return Ap.h_2.d(instance.bindCallbacks(dependency));
  }
}
