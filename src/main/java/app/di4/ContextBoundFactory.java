/*
 * Produces a StorageQuotaControllerImpl by calling SearchModule.createSearchStore with an Android
 * Context and a PathProvider. The module instance is held directly, while both inputs are pulled
 * from providers on each get().
 */
package app.di4;

import android.content.Context;
import app.quota.StorageQuotaControllerImpl;
import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<StorageQuotaControllerImpl> {
  /**
   * This is a fixed module instance and, unlike the other two fields, not a provider, so the same
   * module serves every call.
   */
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PathProvider> configProvider;

  public ContextBoundFactory(SearchModule module, Provider<Context> contextProvider,
      Provider<PathProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static ContextBoundFactory create(SearchModule module,
      Provider<Context> contextProvider, Provider<PathProvider> configProvider) {
    return new ContextBoundFactory(module, contextProvider, configProvider);
  }

  /**
   * Callers that already hold a context and a PathProvider can use this without a factory
   * instance. A null result from createSearchStore throws.
   */
  public static StorageQuotaControllerImpl provideClient(SearchModule instance, Context context,
      PathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createSearchStore(context, pathProvider));
  }

  @Override
  public StorageQuotaControllerImpl get() {
    // Java evaluates arguments left to right, so the Context provider runs before the PathProvider
    // provider.
    return provideClient(module, contextProvider.get(), configProvider.get());
  }
}
