package app.di4;

import app.apiclient.ApiClientWrapper;
import app.transfer2.ResultBuilder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResultBuilderFactory implements Ap.e_2<ResultBuilder> {
  private final NetworkModule3 module;

  private final Qr.a_2<ApiClientWrapper> apiClientWrapperProvider;

  public ResultBuilderFactory(NetworkModule3 module, Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public ResultBuilder get() {
    // The API client is resolved on every call. Which wrapper arrives depends on the bound
    // provider.
    return provideResultBuilder(module, apiClientWrapperProvider.get());
  }

  public static ResultBuilderFactory create(NetworkModule3 module,
      Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    return new ResultBuilderFactory(module, apiClientWrapperProvider);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static ResultBuilder provideResultBuilder(NetworkModule3 instance,
      ApiClientWrapper apiClientWrapper) {
    return Ap.h_2.d(instance.createRemoteClient(apiClientWrapper));
  }
}
