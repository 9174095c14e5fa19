/*
 * Dagger factory that builds a new EncryptedUploaderFactory on each get() from six providers, each
 * of which is queried at that moment rather than once.
 */
package garbevio;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.dirs.CacheFactory;
import app.filetransfer.RequestFactory;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

public final class UploaderFactoryProvider implements Factory<EncryptedUploaderFactory> {
  /**
   * Raw providers; each get() casts their values to the types that provideInstance expects.
   */
  private final Provider sessionConfigProvider;

  private final Provider tokenStoreProvider;

  private final Provider fileStoreProvider;

  private final Provider httpClientProvider;

  private final Provider remoteServiceProvider;

  private final Provider errorMapperProvider;

  public UploaderFactoryProvider(Provider sessionConfigProvider, Provider tokenStoreProvider, Provider fileStoreProvider, Provider httpClientProvider, Provider remoteServiceProvider, Provider errorMapperProvider) {
    this.sessionConfigProvider = sessionConfigProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.httpClientProvider = httpClientProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static entry used by generated wiring; it only forwards the providers to the constructor.
   */
  public static UploaderFactoryProvider create(Provider sessionConfigProvider, Provider tokenStoreProvider, Provider fileStoreProvider, Provider httpClientProvider, Provider remoteServiceProvider, Provider errorMapperProvider) {
    return new UploaderFactoryProvider(sessionConfigProvider, tokenStoreProvider, fileStoreProvider, httpClientProvider, remoteServiceProvider, errorMapperProvider);
  }

  /**
   * Builds the factory from values that are already resolved, bypassing the providers.
   */
  public static EncryptedUploaderFactory provideInstance(RemoteStorage sessionConfig, CacheFactory tokenStore, RequestFactory fileStore, ApiClientWrapper httpClient, ServiceLocator remoteService, Closeable errorMapper) {
    return new EncryptedUploaderFactory(sessionConfig, tokenStore, fileStore, httpClient, remoteService, errorMapper);
  }

  @Override
  public EncryptedUploaderFactory get() {
    // The provider order must match provideInstance's parameters; a provider that yields the wrong
    // type fails here with ClassCastException.
    return provideInstance((RemoteStorage) sessionConfigProvider.get(), (CacheFactory) tokenStoreProvider.get(), (RequestFactory) fileStoreProvider.get(), (ApiClientWrapper) httpClientProvider.get(), (ServiceLocator) remoteServiceProvider.get(), (Closeable) errorMapperProvider.get());
  }
}
