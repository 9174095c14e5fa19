package app.di4;

import app.fileinfo.FileInfoSource;
import app.fileinfo3.UploadHistoryRepository;

/**
 * Factory for UploadHistoryRepository built from a FileInfoSource; it holds no module instance
 * because AppModule2.bindClient is static.
 */
public final class UploadHistoryRepositoryFactory implements Ap.e_2<UploadHistoryRepository> {
  private final Qr.a_2<FileInfoSource> provider;

  public UploadHistoryRepositoryFactory(Qr.a_2<FileInfoSource> provider) {
    this.provider = provider;
  }

  @Override
  public UploadHistoryRepository get() {
    return provideUploadHistoryRepository(provider.get());
  }

  public static UploadHistoryRepositoryFactory create(Qr.a_2<FileInfoSource> provider) {
    return new UploadHistoryRepositoryFactory(provider);
  }

  public static UploadHistoryRepository provideUploadHistoryRepository(FileInfoSource instance) {
    return Ap.h_2.d(AppModule2.bindClient(instance));
  }
}
