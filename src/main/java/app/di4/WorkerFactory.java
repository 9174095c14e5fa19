package app.di4;

import injection.Factories;
import injection.Factory;

import app.builder.RequestBuilderProvider;
import app.upload5.UploadMessageManager;

/**
 * Factory for the upload message manager. It needs the request builder provider.
 */
public final class WorkerFactory implements Factory<UploadMessageManager> {
  private final ViewModelModule module;

  private final providers.Provider<RequestBuilderProvider> provider;

  public WorkerFactory(ViewModelModule module,
      providers.Provider<RequestBuilderProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UploadMessageManager get() {
    // The request builder provider is resolved on each call.
    return provideWorker(module, provider.get());
  }

  public static WorkerFactory create(ViewModelModule module,
      providers.Provider<RequestBuilderProvider> provider) {
    return new WorkerFactory(module, provider);
  }

  /**
   * A null manager from the module is rejected at this point.
   */
  public static UploadMessageManager provideWorker(ViewModelModule instance,
      RequestBuilderProvider analytics) {
    return Factories.checkNotNull(instance.provideUploadMessageManager(analytics));
  }
}
