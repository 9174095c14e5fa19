package app.di4;

import history.HistoryRepository;
import history.SearchHistoryRepository;

/**
 * Factory adapting SearchHistoryRepository to the HistoryRepository type through
 * FileManagerFactory.
 */
public final class HistoryRepositoryFactory implements Ap.e_2<HistoryRepository> {
  private final Qr.a_2<SearchHistoryRepository> provider;

  public HistoryRepositoryFactory(Qr.a_2<SearchHistoryRepository> provider) {
    this.provider = provider;
  }

  public static HistoryRepositoryFactory create(Qr.a_2<SearchHistoryRepository> provider) {
    return new HistoryRepositoryFactory(provider);
  }

  public static HistoryRepository provideHistoryRepository(SearchHistoryRepository provider) {
    return Ap.h_2.d(FileManagerFactory.provideHistoryRepository(provider));
  }

  @Override
  public HistoryRepository get() {
    return provideHistoryRepository(provider.get());
  }
}
