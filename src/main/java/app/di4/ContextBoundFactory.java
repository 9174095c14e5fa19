package app.di4;

import android.content.Context;
import app.quota.StorageQuotaControllerImpl;
import settings.keys.PathProvider;

/**
 * Factory for StorageQuotaControllerImpl; each get call asks both providers again, so scoping is
 * left to those providers.
 */
public final class ContextBoundFactory implements Ap.e_2<StorageQuotaControllerImpl> {
  private final SearchModule module;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<PathProvider> configProvider;

  public ContextBoundFactory(SearchModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<PathProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static ContextBoundFactory create(SearchModule module,
      Qr.a_2<Context> contextProvider, Qr.a_2<PathProvider> configProvider) {
    return new ContextBoundFactory(module, contextProvider, configProvider);
  }

  /**
   * The context and path provider are passed straight to the module's createSearchStore in this
   * order; the module decides whether anything is cached.
   */
  public static StorageQuotaControllerImpl provideClient(SearchModule instance, Context context,
      PathProvider pathProvider) {
    return Ap.h_2.d(instance.createSearchStore(context, pathProvider));
  }

  @Override
  public StorageQuotaControllerImpl get() {
    return provideClient(module, contextProvider.get(), configProvider.get());
  }
}
