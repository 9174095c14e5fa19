package app.di4;

import files.sharing.LibraryQuery;
import files.sharing.ShareRepository;

/**
 * Factory for LibraryQuery; the ShareRepository is fetched on each get() and passed to
 * UiModule.bindBuilder.
 */
public final class LibraryQueryFactory implements Ap.e_2<LibraryQuery> {
  private final UiModule module;

  private final Qr.a_2<ShareRepository> provider;

  public LibraryQueryFactory(UiModule module, Qr.a_2<ShareRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LibraryQuery get() {
    return provideLibraryQuery(module, provider.get());
  }

  public static LibraryQueryFactory create(UiModule module,
      Qr.a_2<ShareRepository> provider) {
    return new LibraryQueryFactory(module, provider);
  }

  public static LibraryQuery provideLibraryQuery(UiModule instance, ShareRepository dependency) {
    return Ap.h_2.d(instance.bindBuilder(dependency));
  }
}
