package app.di4;

import app.backgroundjob.repository.SyncRepository;
import app.jobs.db.BackgroundJobDao;
import app.upload.jobs.CameraUploadJobMapper;

/**
 * Provider for the sync repository, built from the background job DAO and the camera upload
 * mapper.
 */
public final class CacheRepositoryProvider implements Ap.e_2<SyncRepository> {
  private final Qr.a_2 cacheFactory;

  private final Qr.a_2 cacheKeyFactory;

  public CacheRepositoryProvider(Qr.a_2 cacheFactory, Qr.a_2 cacheKeyFactory) {
    this.cacheFactory = cacheFactory;
    this.cacheKeyFactory = cacheKeyFactory;
  }

  public static CacheRepositoryProvider create(Qr.a_2 cacheFactory, Qr.a_2 cacheKeyFactory) {
    return new CacheRepositoryProvider(cacheFactory, cacheKeyFactory);
  }

  /**
   * Uses the static module method, so no module instance is needed.
   */
  public static SyncRepository provideCacheRepository(BackgroundJobDao cache, CameraUploadJobMapper cacheKey) {
    return Ap.h_2.d(AppModule2.createFileRepository(cache, cacheKey));
  }

  @Override
  public SyncRepository get() {
    // Both casts rely on the factories yielding exactly these types; the DAO is fetched first.
    return provideCacheRepository((BackgroundJobDao) cacheFactory.get(), (CameraUploadJobMapper) cacheKeyFactory.get());
  }
}
