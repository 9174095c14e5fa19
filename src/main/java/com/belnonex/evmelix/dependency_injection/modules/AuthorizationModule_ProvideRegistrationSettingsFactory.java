/*
 * Adapts AuthorizationModule.provideRegistrationSettings to Dagger's Factory interface. It reads
 * the Context from its provider and returns the live-environment registration settings the module
 * builds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.auth.RegistrationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideRegistrationSettingsFactory implements Factory<RegistrationSettings> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  public AuthorizationModule_ProvideRegistrationSettingsFactory(AuthorizationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationSettings get() {
    // Builds new settings on every call; this class does not apply the module's @Singleton scope.
    return provideRegistrationSettings(module, contextProvider.get());
  }

  public static AuthorizationModule_ProvideRegistrationSettingsFactory create(
      AuthorizationModule module, Provider<Context> contextProvider) {
    return new AuthorizationModule_ProvideRegistrationSettingsFactory(module, contextProvider);
  }

  /**
   * Usable directly with a Context; throws NullPointerException if the module returns null.
   */
  public static RegistrationSettings provideRegistrationSettings(AuthorizationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationSettings(context));
  }
}
