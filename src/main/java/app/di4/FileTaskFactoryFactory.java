/*
 * Supplies a FileTaskFactory by handing a FileOperationFactory to createPresenter on a
 * ResultMapper held by this factory. The ResultMapper is fixed at construction. The
 * FileOperationFactory is fetched from its Provider on every get() call, so only the
 * FileOperationFactory can differ between calls.
 */
package app.di4;

import app.download5.FileOperationFactory;
import app.factory2.FileTaskFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileTaskFactoryFactory implements Factory<FileTaskFactory> {
  /**
   * Serves as the module instance; unlike the other dependency it is stored directly, not behind a
   * Provider.
   */
  private final ResultMapper resultMapper;

  private final Provider<FileOperationFactory> fileOperationFactoryProvider;

  public FileTaskFactoryFactory(ResultMapper resultMapper,
      Provider<FileOperationFactory> fileOperationFactoryProvider) {
    this.resultMapper = resultMapper;
    this.fileOperationFactoryProvider = fileOperationFactoryProvider;
  }

  @Override
  public FileTaskFactory get() {
    return provideFileTaskFactory(resultMapper, fileOperationFactoryProvider.get());
  }

  public static FileTaskFactoryFactory create(ResultMapper resultMapper,
      Provider<FileOperationFactory> fileOperationFactoryProvider) {
    return new FileTaskFactoryFactory(resultMapper, fileOperationFactoryProvider);
  }

  /**
   * The FileTaskFactory comes from ResultMapper.createPresenter with the given dependency and is
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static FileTaskFactory provideFileTaskFactory(ResultMapper instance,
      FileOperationFactory dependency) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(dependency));
  }
}
