/*
 * Supplies a ResultBuilder by passing an ApiClientWrapper to NetworkModule3.createRemoteClient.
 * get() resolves the wrapper and delegates to the static provideResultBuilder.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.transfer2.ResultBuilder;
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
public final class ResultBuilderFactory implements Factory<ResultBuilder> {
  // This value is built by NetworkModule3, not by the NetworkModule2 that the client factories
  // use.
  private final NetworkModule3 module;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  public ResultBuilderFactory(NetworkModule3 module, Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public ResultBuilder get() {
    return provideResultBuilder(module, apiClientWrapperProvider.get());
  }

  public static ResultBuilderFactory create(NetworkModule3 module,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new ResultBuilderFactory(module, apiClientWrapperProvider);
  }

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static ResultBuilder provideResultBuilder(NetworkModule3 instance,
      ApiClientWrapper apiClientWrapper) {
    // If createRemoteClient returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRemoteClient(apiClientWrapper));
  }
}
