/*
 * Builds a new ApiClientProvider each time get() is called. It resolves two injected providers,
 * casts each value to ApiClientWrapper and passes them to the constructor through the static
 * newAccountModel helper. Callers that already hold both wrappers can call that helper directly.
 */
package app.download5;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class AccountModelFactory implements Factory {

  private final Provider accountProvider;

  private final Provider settingsProvider;

  public AccountModelFactory(Provider accountProvider,
      Provider settingsProvider) {
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AccountModelFactory create(Provider accountProvider,
      Provider settingsProvider) {
    return new AccountModelFactory(accountProvider, settingsProvider);
  }

  /**
   * Proxies {@link ApiClientProvider#ApiClientProvider(ApiClientWrapper, ApiClientWrapper)}.
   */
  public static ApiClientProvider newAccountModel(ApiClientWrapper account,
      ApiClientWrapper settings) {
    return new ApiClientProvider(account, settings);
  }

  @Override
  public ApiClientProvider get() {
    // The accountProvider value becomes the first constructor argument and the settingsProvider
    // value the second. Both are cast to the same type, so swapping them would still compile.
    return newAccountModel((ApiClientWrapper) accountProvider.get(), (ApiClientWrapper) settingsProvider.get());
  }
}
