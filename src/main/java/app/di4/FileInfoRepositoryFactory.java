package app.di4;

import app.fileinfo3.FileInfoRepository;
import app.fileinfo.RemoteFileInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FileInfoRepositoryFactory implements Ap.e_2<FileInfoRepository> {
  private final FileManagerModule3 module;

  private final Qr.a_2<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  public FileInfoRepositoryFactory(FileManagerModule3 module,
      Qr.a_2<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    this.module = module;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
  }

  @Override
  public FileInfoRepository get() {
    // The remote repository is resolved at each get(). Whether the same instance comes back
    // depends on that provider's scope.
    return provideFileInfoRepository(module, remoteFileInfoRepositoryProvider.get());
  }

  public static FileInfoRepositoryFactory create(FileManagerModule3 module,
      Qr.a_2<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    return new FileInfoRepositoryFactory(module, remoteFileInfoRepositoryProvider);
  }

  // The module's result is passed through Ap.h_2.d before it is returned.
  public static FileInfoRepository provideFileInfoRepository(FileManagerModule3 instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    return Ap.h_2.d(instance.asService(remoteFileInfoRepository));
  }
}
