/*
 * Produces SyncQueries from the same two inputs as CacheRepositoryProvider, a BackgroundJobDao and
 * a CameraUploadJobMapper, but through AppModule2.createFileSource. Both providers are read on
 * each get call and cast by position. A null result is rejected with NullPointerException.
 */
package app.di4;

import app.backgroundjob.repository.SyncQueries;
import app.jobs.db.BackgroundJobDao;
import app.upload.jobs.CameraUploadJobMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerProvider implements Factory<SyncQueries> {
  private final Provider cacheProvider;

  private final Provider keyProvider;

  public ManagerProvider(Provider cacheProvider, Provider keyProvider) {
    this.cacheProvider = cacheProvider;
    this.keyProvider = keyProvider;
  }

  public static ManagerProvider create(Provider cacheProvider, Provider keyProvider) {
    return new ManagerProvider(cacheProvider, keyProvider);
  }

  public static SyncQueries provideManager(BackgroundJobDao cache, CameraUploadJobMapper cacheKey) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createFileSource(cache, cacheKey));
  }

  @Override
  public SyncQueries get() {
    // The first provider must give the DAO and the second the mapper, or a cast fails.
    return provideManager((BackgroundJobDao) cacheProvider.get(), (CameraUploadJobMapper) keyProvider.get());
  }
}
