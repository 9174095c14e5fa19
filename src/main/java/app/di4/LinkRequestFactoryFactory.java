/*
 * Supplies a LinkRequestFactory by handing an ApiClientWrapper to UiModule.createRetryLayer. get()
 * takes the wrapper from its provider and delegates to provideLinkRequestFactory.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.links.LinkRequestFactory;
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
public final class LinkRequestFactoryFactory implements Factory<LinkRequestFactory> {
  private final UiModule module;

  // Which ApiClientWrapper arrives depends on how the graph binds this provider, since more than
  // one factory in this package produces that type.
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  public LinkRequestFactoryFactory(UiModule module, Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public LinkRequestFactory get() {
    return provideLinkRequestFactory(module, apiClientWrapperProvider.get());
  }

  public static LinkRequestFactoryFactory create(UiModule module,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new LinkRequestFactoryFactory(module, apiClientWrapperProvider);
  }

  // The module's result is passed through Preconditions.checkNotNullFromProvides; the value is returned exactly as that call
  // gives it.
  public static LinkRequestFactory provideLinkRequestFactory(UiModule instance, ApiClientWrapper apiClientWrapper) {
    // A null from createRetryLayer becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRetryLayer(apiClientWrapper));
  }
}
