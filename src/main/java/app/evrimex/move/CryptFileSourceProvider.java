/*
 * Dagger factory that, on each get, takes one ApiClientWrapper and one ThumbnailDecoder from its
 * providers and builds a new ActionMenuBuilder from them. Nothing is cached between calls.
 */
package app.evrimex.move;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.thumbnail2.ThumbnailDecoder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptFileSourceProvider implements Factory<ActionMenuBuilder> {
  private final Provider<ApiClientWrapper> keyStoreProvider;

  private final Provider<ThumbnailDecoder> readerProvider;

  public CryptFileSourceProvider(Provider<ApiClientWrapper> keyStoreProvider,
      Provider<ThumbnailDecoder> readerProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.readerProvider = readerProvider;
  }

  @Override
  public ActionMenuBuilder get() {
    return createWith(keyStoreProvider.get(), readerProvider.get());
  }

  public static CryptFileSourceProvider create(
      Provider<ApiClientWrapper> keyStoreProvider,
      Provider<ThumbnailDecoder> readerProvider) {
    return new CryptFileSourceProvider(keyStoreProvider, readerProvider);
  }

  // Builds the result from resolved values; despite their names ending in Provider, both
  // parameters are the instances themselves.
  public static ActionMenuBuilder createWith(ApiClientWrapper keyStoreProvider,
      ThumbnailDecoder readerProvider) {
    return new ActionMenuBuilder(keyStoreProvider, readerProvider);
  }
}
