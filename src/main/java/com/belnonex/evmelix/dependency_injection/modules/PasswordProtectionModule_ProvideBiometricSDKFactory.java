/*
 * Adapts the biometric SDK binding to the Factory interface. get() first pulls a Context from the
 * context provider, then passes it with the module to the static provide method, which builds the
 * SDK and throws if the module returns null. Callers that already hold a Context can call the
 * static method directly and skip the provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.biometric.BiometricSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordProtectionModule_ProvideBiometricSDKFactory implements Factory<BiometricSDK> {
  private final PasswordProtectionModule module;

  private final Provider<Context> contextProvider;

  public PasswordProtectionModule_ProvideBiometricSDKFactory(PasswordProtectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricSDK get() {
    // The context provider is queried on every call, and the result is not stored, so each get()
    // builds a new SDK.
    return provideBiometricSDK(module, contextProvider.get());
  }

  public static PasswordProtectionModule_ProvideBiometricSDKFactory create(
      PasswordProtectionModule module, Provider<Context> contextProvider) {
    return new PasswordProtectionModule_ProvideBiometricSDKFactory(module, contextProvider);
  }

  public static BiometricSDK provideBiometricSDK(PasswordProtectionModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBiometricSDK(context));
  }
}
