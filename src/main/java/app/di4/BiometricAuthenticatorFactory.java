/*
 * Builds a BiometricSDK from a SecurityModule and a Context. The factory keeps the module and a
 * Context provider, and each get() asks the provider for a Context and hands both to the static
 * method.
 */
package app.di4;

import android.content.Context;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiometricAuthenticatorFactory implements Factory<BiometricSDK> {
  private final SecurityModule module;

  private final Provider<Context> argProvider;

  public BiometricAuthenticatorFactory(SecurityModule module, Provider<Context> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public BiometricSDK get() {
    // The Context is fetched on every call rather than at construction, so the provider is
    // consulted only when an SDK is requested.
    return provideBiometricAuthenticator(module, argProvider.get());
  }

  public static BiometricAuthenticatorFactory create(SecurityModule module,
      Provider<Context> argProvider) {
    return new BiometricAuthenticatorFactory(module, argProvider);
  }

  public static BiometricSDK provideBiometricAuthenticator(SecurityModule instance,
      Context arg) {
    // Delegates to the module's provider method and passes the result through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricAuthenticator(arg));
  }
}
