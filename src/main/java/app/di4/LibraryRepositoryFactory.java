package app.di4;

import app.sharelink.ShareLinkRepository;
import files.sharing.LibraryRepository;

/**
 * Factory for LibraryRepository; the ShareLinkRepository is fetched from its provider on each
 * get() and handed to the UiModule.
 */
public final class LibraryRepositoryFactory implements Ap.e_2<LibraryRepository> {
  private final UiModule module;

  private final Qr.a_2<ShareLinkRepository> provider;

  public LibraryRepositoryFactory(UiModule module, Qr.a_2<ShareLinkRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LibraryRepository get() {
    return provideLibraryRepository(module, provider.get());
  }

  public static LibraryRepositoryFactory create(UiModule module,
      Qr.a_2<ShareLinkRepository> provider) {
    return new LibraryRepositoryFactory(module, provider);
  }

  public static LibraryRepository provideLibraryRepository(UiModule instance,
      ShareLinkRepository dependency) {
    return Ap.h_2.d(instance.bindListener(dependency));
  }
}
