package app.di4;

import app.backgroundjob.repository.SyncQueries;
import app.jobs.db.BackgroundJobDao;
import app.upload.jobs.CameraUploadJobMapper;

/**
 * Provider for the sync queries, built from the DAO and the camera upload mapper.
 */
public final class ManagerProvider implements Ap.e_2<SyncQueries> {
  private final Qr.a_2 cacheProvider;

  private final Qr.a_2 keyProvider;

  public ManagerProvider(Qr.a_2 cacheProvider, Qr.a_2 keyProvider) {
    this.cacheProvider = cacheProvider;
    this.keyProvider = keyProvider;
  }

  public static ManagerProvider create(Qr.a_2 cacheProvider, Qr.a_2 keyProvider) {
    return new ManagerProvider(cacheProvider, keyProvider);
  }

  /**
   * Same inputs as the sync repository provider, but routed through createFileSource.
   */
  public static SyncQueries provideManager(BackgroundJobDao cache, CameraUploadJobMapper cacheKey) {
    return Ap.h_2.d(AppModule2.createFileSource(cache, cacheKey));
  }

  @Override
  public SyncQueries get() {
    return provideManager((BackgroundJobDao) cacheProvider.get(), (CameraUploadJobMapper) keyProvider.get());
  }
}
