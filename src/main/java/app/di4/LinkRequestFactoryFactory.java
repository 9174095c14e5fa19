package app.di4;

import app.apiclient.ApiClientWrapper;
import app.links.LinkRequestFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LinkRequestFactoryFactory implements Ap.e_2<LinkRequestFactory> {
  private final UiModule module;

  private final Qr.a_2<ApiClientWrapper> apiClientWrapperProvider;

  public LinkRequestFactoryFactory(UiModule module, Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public LinkRequestFactory get() {
    return provideLinkRequestFactory(module, apiClientWrapperProvider.get());
  }

  public static LinkRequestFactoryFactory create(UiModule module,
      Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    return new LinkRequestFactoryFactory(module, apiClientWrapperProvider);
  }

  // The module's result is passed through Ap.h_2.d; the value is returned exactly as that call
  // gives it.
  public static LinkRequestFactory provideLinkRequestFactory(UiModule instance, ApiClientWrapper apiClientWrapper) {
    return Ap.h_2.d(instance.createRetryLayer(apiClientWrapper));
  }
}
