/*
 * Produces an ILoginSettings by passing a LoginParametersProvider and AuthParams to
 * LoginScreenModule.provideLoginSettings. Its input type is the output of the parameters-provider
 * factory, and its output type is the input of the login-model factory. get() resolves both
 * providers on each call and routes through the static helper, which null-checks the module's
 * result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.core.login.LoginParametersProvider;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideLoginSettingsFactory
    implements Factory<ILoginSettings> {
  private final LoginScreenModule module;

  private final Provider<LoginParametersProvider> loginParametersProvider;

  private final Provider<AuthParams> authParamsProvider;

  public LoginScreenModule_ProvideLoginSettingsFactory(LoginScreenModule module,
      Provider<LoginParametersProvider> loginParametersProvider,
      Provider<AuthParams> authParamsProvider) {
    this.module = module;
    this.loginParametersProvider = loginParametersProvider;
    this.authParamsProvider = authParamsProvider;
  }

  @Override
  public ILoginSettings get() {
    // Both providers are called on every get(). The parameters provider is resolved before the
    // auth params.
    return provideLoginSettings(module, loginParametersProvider.get(), authParamsProvider.get());
  }

  public static LoginScreenModule_ProvideLoginSettingsFactory create(LoginScreenModule module,
      Provider<LoginParametersProvider> loginParametersProvider,
      Provider<AuthParams> authParamsProvider) {
    return new LoginScreenModule_ProvideLoginSettingsFactory(module, loginParametersProvider, authParamsProvider);
  }

  public static ILoginSettings provideLoginSettings(LoginScreenModule instance,
      LoginParametersProvider loginParametersProvider, AuthParams authParams) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // ILoginSettings at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSettings(loginParametersProvider, authParams));
  }
}
