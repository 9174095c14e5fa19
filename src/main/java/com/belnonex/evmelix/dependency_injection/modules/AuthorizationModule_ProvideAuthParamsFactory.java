/*
 * Adapts AuthorizationModule.provideAuthParams to Dagger's Factory interface. On each get() it
 * pulls the Context and AuthorizationSettings from their providers and null-checks what the module
 * returns.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.auth.AuthorizationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideAuthParamsFactory implements Factory<AuthParams> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  public AuthorizationModule_ProvideAuthParamsFactory(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
  }

  @Override
  public AuthParams get() {
    // Both providers are resolved before the module runs, so a failure building
    // AuthorizationSettings surfaces here before any string resource is read.
    return provideAuthParams(module, contextProvider.get(), authorizationSettingsProvider.get());
  }

  public static AuthorizationModule_ProvideAuthParamsFactory create(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider) {
    return new AuthorizationModule_ProvideAuthParamsFactory(module, contextProvider, authorizationSettingsProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null. The result is not cached, so
   * each call builds a new AuthParams.
   */
  public static AuthParams provideAuthParams(AuthorizationModule instance, Context context,
      AuthorizationSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthParams(context, settings));
  }
}
