/*
 * Adapts LoginScreenModule.provideLoginModel to Dagger's Factory interface so a component can get
 * a Login.Model on demand. get() pulls an ILoginSettings and a LoginTokenResolver from their
 * providers. It then hands them, with the stored module, to the static provideLoginModel, which
 * calls the module and rejects a null result. The class keeps no cache, so each get() asks both
 * providers and the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.login.Login;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideLoginModelFactory
    implements Factory<Login.Model> {
  private final LoginScreenModule module;

  private final Provider<ILoginSettings> loginSettingsProvider;

  private final Provider<LoginTokenResolver> loginTokenResolverProvider;

  public LoginScreenModule_ProvideLoginModelFactory(LoginScreenModule module,
      Provider<ILoginSettings> loginSettingsProvider,
      Provider<LoginTokenResolver> loginTokenResolverProvider) {
    this.module = module;
    this.loginSettingsProvider = loginSettingsProvider;
    this.loginTokenResolverProvider = loginTokenResolverProvider;
  }

  @Override
  public Login.Model get() {
    // Dependencies are fetched in argument order, settings before resolver. Whether each one is
    // fresh or shared depends on how those providers are scoped, not on this class.
    return provideLoginModel(module, loginSettingsProvider.get(), loginTokenResolverProvider.get());
  }

  public static LoginScreenModule_ProvideLoginModelFactory create(LoginScreenModule module,
      Provider<ILoginSettings> loginSettingsProvider,
      Provider<LoginTokenResolver> loginTokenResolverProvider) {
    return new LoginScreenModule_ProvideLoginModelFactory(module, loginSettingsProvider, loginTokenResolverProvider);
  }

  public static Login.Model provideLoginModel(LoginScreenModule instance,
      ILoginSettings loginSettings, LoginTokenResolver loginTokenResolver) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null model never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginModel(loginSettings, loginTokenResolver));
  }
}
