/*
 * Provides an UploadHistoryRepository by passing a FileInfoSource to the static
 * AppModule2.bindClient, so no module instance is held; get() resolves the source from its
 * Provider on every call.
 */
package app.di4;

import app.fileinfo.FileInfoSource;
import app.fileinfo3.UploadHistoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadHistoryRepositoryFactory implements Factory<UploadHistoryRepository> {
  private final Provider<FileInfoSource> provider;

  public UploadHistoryRepositoryFactory(Provider<FileInfoSource> provider) {
    this.provider = provider;
  }

  @Override
  public UploadHistoryRepository get() {
    return provideUploadHistoryRepository(provider.get());
  }

  public static UploadHistoryRepositoryFactory create(Provider<FileInfoSource> provider) {
    return new UploadHistoryRepositoryFactory(provider);
  }

  public static UploadHistoryRepository provideUploadHistoryRepository(FileInfoSource instance) {
    // A null from bindClient throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule2.bindClient(instance));
  }
}
