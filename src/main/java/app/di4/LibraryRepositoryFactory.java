/*
 * Provides a LibraryRepository by handing a ShareLinkRepository to bindListener on the stored
 * UiModule; get() resolves the ShareLinkRepository from its Provider on each call and delegates to
 * provideLibraryRepository.
 */
package app.di4;

import app.sharelink.ShareLinkRepository;
import files.sharing.LibraryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryRepositoryFactory implements Factory<LibraryRepository> {
  private final UiModule module;

  private final Provider<ShareLinkRepository> provider;

  public LibraryRepositoryFactory(UiModule module, Provider<ShareLinkRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LibraryRepository get() {
    return provideLibraryRepository(module, provider.get());
  }

  public static LibraryRepositoryFactory create(UiModule module,
      Provider<ShareLinkRepository> provider) {
    return new LibraryRepositoryFactory(module, provider);
  }

  public static LibraryRepository provideLibraryRepository(UiModule instance,
      ShareLinkRepository dependency) {
    // If bindListener returns null, checkNotNullFromProvides throws NullPointerException rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(instance.bindListener(dependency));
  }
}
