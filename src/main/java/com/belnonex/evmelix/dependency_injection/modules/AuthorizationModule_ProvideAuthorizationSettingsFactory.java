/*
 * Adapts AuthorizationModule.provideAuthorizationSettings to Dagger's Factory interface. get()
 * reads the Context from its provider, asks the module for the live-environment settings and
 * rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.auth.AuthorizationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideAuthorizationSettingsFactory implements Factory<AuthorizationSettings> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  public AuthorizationModule_ProvideAuthorizationSettingsFactory(AuthorizationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationSettings get() {
    // A new settings object is built on every call; this class does not apply the binding's
    // @Singleton scope.
    return provideAuthorizationSettings(module, contextProvider.get());
  }

  public static AuthorizationModule_ProvideAuthorizationSettingsFactory create(AuthorizationModule module,
      Provider<Context> contextProvider) {
    return new AuthorizationModule_ProvideAuthorizationSettingsFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a Context to build settings without a Provider; throws
   * NullPointerException on a null result.
   */
  public static AuthorizationSettings provideAuthorizationSettings(AuthorizationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationSettings(context));
  }
}
