/*
 * Exposes a RemoteFileInfoRepository under the FileInfoRepository type by passing it through
 * FileManagerModule3.asService. get() fetches the remote repository from its provider and
 * delegates to the static provideFileInfoRepository, which makes the module call.
 */
package app.di4;

import app.fileinfo3.FileInfoRepository;
import app.fileinfo.RemoteFileInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FileInfoRepositoryFactory implements Factory<FileInfoRepository> {
  private final FileManagerModule3 module;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  public FileInfoRepositoryFactory(FileManagerModule3 module,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    this.module = module;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
  }

  @Override
  public FileInfoRepository get() {
    // The remote repository provider is asked on each get(), so any sharing of the instance comes
    // from that provider's scope.
    return provideFileInfoRepository(module, remoteFileInfoRepositoryProvider.get());
  }

  public static FileInfoRepositoryFactory create(FileManagerModule3 module,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    return new FileInfoRepositoryFactory(module, remoteFileInfoRepositoryProvider);
  }

  // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static FileInfoRepository provideFileInfoRepository(FileManagerModule3 instance,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    // If asService returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.asService(remoteFileInfoRepository));
  }
}
