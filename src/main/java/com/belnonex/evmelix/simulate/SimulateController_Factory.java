/*
 * Dagger factory that builds SimulateController: create wraps the two providers, get asks each
 * provider for a value on every call, and newInstance calls the constructor directly.
 */
package com.belnonex.evmelix.simulate;

import android.content.Context;

import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimulateController_Factory implements Factory<SimulateController> {
  private final Provider<Context> contextProvider;

  private final Provider<SecureEncryptor> secureEncryptorProvider;

  public SimulateController_Factory(Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    this.contextProvider = contextProvider;
    this.secureEncryptorProvider = secureEncryptorProvider;
  }

  @Override
  public SimulateController get() {
    // Nothing is cached here, so every get call builds a new SimulateController from fresh
    // provider values.
    return newInstance(contextProvider.get(), secureEncryptorProvider.get());
  }

  public static SimulateController_Factory create(Provider<Context> contextProvider,
      Provider<SecureEncryptor> secureEncryptorProvider) {
    return new SimulateController_Factory(contextProvider, secureEncryptorProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the context and
   * encryptor.
   */
  public static SimulateController newInstance(Context context, SecureEncryptor secureEncryptor) {
    return new SimulateController(context, secureEncryptor);
  }
}
