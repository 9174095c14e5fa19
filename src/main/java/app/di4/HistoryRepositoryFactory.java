/*
 * Exposes a SearchHistoryRepository under the HistoryRepository type through
 * FileManagerFactory.provideHistoryRepository.
 */
package app.di4;

import history.HistoryRepository;
import history.SearchHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final Provider<SearchHistoryRepository> provider;

  public HistoryRepositoryFactory(Provider<SearchHistoryRepository> provider) {
    this.provider = provider;
  }

  public static HistoryRepositoryFactory create(Provider<SearchHistoryRepository> provider) {
    return new HistoryRepositoryFactory(provider);
  }

  /**
   * Static entry point for callers that already hold the repository. A null return from the
   * delegate throws.
   */
  public static HistoryRepository provideHistoryRepository(SearchHistoryRepository provider) {
    return Preconditions.checkNotNullFromProvides(FileManagerFactory.provideHistoryRepository(provider));
  }

  @Override
  public HistoryRepository get() {
    // Resolves the repository from the provider on each call before delegating.
    return provideHistoryRepository(provider.get());
  }
}
