/*
 * A Dagger Factory for UploadMessageManager. On each get() it resolves a RequestBuilderProvider
 * and passes it to ViewModelModule.provideUploadMessageManager. A null result is rejected with
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.builder.RequestBuilderProvider;
import app.upload5.UploadMessageManager;
import javax.inject.Provider;

public final class WorkerFactory implements Factory<UploadMessageManager> {
  private final ViewModelModule module;

  private final Provider<RequestBuilderProvider> provider;

  public WorkerFactory(ViewModelModule module,
      Provider<RequestBuilderProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UploadMessageManager get() {
    // The provider is resolved per call. Whether every get() returns a new manager depends on the
    // module method and the caller's scoping.
    return provideWorker(module, provider.get());
  }

  public static WorkerFactory create(ViewModelModule module,
      Provider<RequestBuilderProvider> provider) {
    return new WorkerFactory(module, provider);
  }

  /**
   * The static variant takes the resolved RequestBuilderProvider directly.
   */
  public static UploadMessageManager provideWorker(ViewModelModule instance,
      RequestBuilderProvider analytics) {
    return Preconditions.checkNotNull(instance.provideUploadMessageManager(analytics));
  }
}
