/*
 * Supplies a LoginParametersProvider by forwarding a Context and AuthorizationSettings to
 * LoginScreenModule.provideLoginParametersProvider. The constructor or create() only stores the
 * module and two providers. Each get() resolves both providers and calls the static helper, which
 * invokes the module and null-checks the result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.login.LoginParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideLoginParametersProviderFactory
    implements Factory<LoginParametersProvider> {
  private final LoginScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  public LoginScreenModule_ProvideLoginParametersProviderFactory(LoginScreenModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
  }

  @Override
  public LoginParametersProvider get() {
    // Nothing is memoized here, so every get() builds through the module again unless the binding
    // is scoped further up.
    return provideLoginParametersProvider(module, contextProvider.get(), authorizationSettingsProvider.get());
  }

  /**
   * Static wiring entry point. It only stores references, so no dependency is resolved until get()
   * runs.
   */
  public static LoginScreenModule_ProvideLoginParametersProviderFactory create(
      LoginScreenModule module, Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider) {
    return new LoginScreenModule_ProvideLoginParametersProviderFactory(module, contextProvider, authorizationSettingsProvider);
  }

  public static LoginParametersProvider provideLoginParametersProvider(LoginScreenModule instance,
      Context context, AuthorizationSettings authorizationSettings) {
    // Fails fast with a NullPointerException if the module returns null, instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginParametersProvider(context, authorizationSettings));
  }
}
