package app.di4;

import app.download5.FileOperationFactory;
import app.factory2.FileTaskFactory;

/**
 * Factory for FileTaskFactory; the ResultMapper is fixed at construction and the
 * FileOperationFactory is fetched on each get().
 */
public final class FileTaskFactoryFactory implements Ap.e_2<FileTaskFactory> {
  private final ResultMapper resultMapper;

  private final Qr.a_2<FileOperationFactory> fileOperationFactoryProvider;

  public FileTaskFactoryFactory(ResultMapper resultMapper,
      Qr.a_2<FileOperationFactory> fileOperationFactoryProvider) {
    this.resultMapper = resultMapper;
    this.fileOperationFactoryProvider = fileOperationFactoryProvider;
  }

  @Override
  public FileTaskFactory get() {
    return provideFileTaskFactory(resultMapper, fileOperationFactoryProvider.get());
  }

  public static FileTaskFactoryFactory create(ResultMapper resultMapper,
      Qr.a_2<FileOperationFactory> fileOperationFactoryProvider) {
    return new FileTaskFactoryFactory(resultMapper, fileOperationFactoryProvider);
  }

  /**
   * The FileTaskFactory comes from ResultMapper.createPresenter with the given dependency and is
   * passed through Ap.h_2.d.
   */
  public static FileTaskFactory provideFileTaskFactory(ResultMapper instance,
      FileOperationFactory dependency) {
    return Ap.h_2.d(instance.createPresenter(dependency));
  }
}
