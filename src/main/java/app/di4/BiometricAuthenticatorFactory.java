package app.di4;

import android.content.Context;

import app.biometric.BiometricAuthenticator;

/**
 * Builds a BiometricAuthenticator from a Context through SecurityModule.
 */
public final class BiometricAuthenticatorFactory implements Ap.e_2<BiometricAuthenticator> {
  private final SecurityModule module;

  private final Qr.a_2<Context> argProvider;

  public BiometricAuthenticatorFactory(SecurityModule module, Qr.a_2<Context> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    // Asks the Context provider on each call, so each result is built with whatever Context it
    // returns at that moment.
    return provideBiometricAuthenticator(module, argProvider.get());
  }

  public static BiometricAuthenticatorFactory create(SecurityModule module,
      Qr.a_2<Context> argProvider) {
    return new BiometricAuthenticatorFactory(module, argProvider);
  }

  public static BiometricAuthenticator provideBiometricAuthenticator(SecurityModule instance,
      Context arg) {
    // Delegates to the module's provider method and passes the result through Ap.h_2.d.
    return Ap.h_2.d(instance.provideBiometricAuthenticator(arg));
  }
}
