package garbevio;

import Ap.e_2;
import client.ApiClientWrapper;
import app.common.Closeable;
import app.dirs.CacheFactory;
import app.filetransfer.RequestFactory;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

/**
 * Nothing is cached, so every get() call builds a new EncryptedUploaderFactory from fresh get()
 * results.
 */
public final class UploaderFactoryProvider implements e_2 {
  private final Qr.a_2 sessionConfigProvider;

  private final Qr.a_2 tokenStoreProvider;

  private final Qr.a_2 fileStoreProvider;

  private final Qr.a_2 httpClientProvider;

  private final Qr.a_2 remoteServiceProvider;

  private final Qr.a_2 errorMapperProvider;

  /**
   * Argument order must match the casts in get(). Swapping two arguments compiles but fails with
   * ClassCastException when get() runs.
   */
  public UploaderFactoryProvider(Qr.a_2 sessionConfigProvider, Qr.a_2 tokenStoreProvider, Qr.a_2 fileStoreProvider, Qr.a_2 httpClientProvider, Qr.a_2 remoteServiceProvider, Qr.a_2 errorMapperProvider) {
    this.sessionConfigProvider = sessionConfigProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.httpClientProvider = httpClientProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static UploaderFactoryProvider create(Qr.a_2 sessionConfigProvider, Qr.a_2 tokenStoreProvider, Qr.a_2 fileStoreProvider, Qr.a_2 httpClientProvider, Qr.a_2 remoteServiceProvider, Qr.a_2 errorMapperProvider) {
    return new UploaderFactoryProvider(sessionConfigProvider, tokenStoreProvider, fileStoreProvider, httpClientProvider, remoteServiceProvider, errorMapperProvider);
  }

  public static EncryptedUploaderFactory provideInstance(RemoteStorage sessionConfig, CacheFactory tokenStore, RequestFactory fileStore, ApiClientWrapper httpClient, ServiceLocator remoteService, Closeable errorMapper) {
    return new EncryptedUploaderFactory(sessionConfig, tokenStore, fileStore, httpClient, remoteService, errorMapper);
  }

  @Override
  public EncryptedUploaderFactory get() {
    // Each cast matches the constructor position of its field. A value of another type fails here,
    // not at construction.
    return provideInstance((RemoteStorage) sessionConfigProvider.get(), (CacheFactory) tokenStoreProvider.get(), (RequestFactory) fileStoreProvider.get(), (ApiClientWrapper) httpClientProvider.get(), (ServiceLocator) remoteServiceProvider.get(), (Closeable) errorMapperProvider.get());
  }
}
