/*
 * Supplies a LibraryQuery by passing a ShareRepository, drawn from its Provider on each get()
 * call, to bindBuilder on the stored UiModule.
 */
package app.di4;

import files.sharing.LibraryQuery;
import files.sharing.ShareRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryQueryFactory implements Factory<LibraryQuery> {
  private final UiModule module;

  private final Provider<ShareRepository> provider;

  public LibraryQueryFactory(UiModule module, Provider<ShareRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LibraryQuery get() {
    return provideLibraryQuery(module, provider.get());
  }

  public static LibraryQueryFactory create(UiModule module,
      Provider<ShareRepository> provider) {
    return new LibraryQueryFactory(module, provider);
  }

  public static LibraryQuery provideLibraryQuery(UiModule instance, ShareRepository dependency) {
    // The static form lets a caller supply a ShareRepository it has already resolved; a null from
    // bindBuilder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindBuilder(dependency));
  }
}
