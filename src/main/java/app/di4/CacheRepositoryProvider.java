/*
 * Builds a SyncRepository by passing a BackgroundJobDao and a CameraUploadJobMapper to the static
 * AppModule2.createFileRepository, so no module instance is held. Both raw providers are read on
 * every get call and cast to those types. A null repository makes
 * Preconditions.checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import app.backgroundjob.repository.SyncRepository;
import app.jobs.db.BackgroundJobDao;
import app.upload.jobs.CameraUploadJobMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheRepositoryProvider implements Factory<SyncRepository> {
  private final Provider cacheFactory;

  private final Provider cacheKeyFactory;

  public CacheRepositoryProvider(Provider cacheFactory, Provider cacheKeyFactory) {
    this.cacheFactory = cacheFactory;
    this.cacheKeyFactory = cacheKeyFactory;
  }

  public static CacheRepositoryProvider create(Provider cacheFactory, Provider cacheKeyFactory) {
    return new CacheRepositoryProvider(cacheFactory, cacheKeyFactory);
  }

  public static SyncRepository provideCacheRepository(BackgroundJobDao cache, CameraUploadJobMapper cacheKey) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createFileRepository(cache, cacheKey));
  }

  @Override
  public SyncRepository get() {
    // Argument order matters: the first provider must yield the DAO and the second the mapper, or
    // the casts throw ClassCastException.
    return provideCacheRepository((BackgroundJobDao) cacheFactory.get(), (CameraUploadJobMapper) cacheKeyFactory.get());
  }
}
