/*
 * Builds an EncryptionFeatureAvailability from an ApiClientWrapper and a NetworkChecker, both
 * resolved from providers on each get() and passed to
 * ModuleBindings.provideEncryptionFeatureAvailability. The factory stores only the module and the
 * two providers, so every call reaches the module method again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.NetworkChecker;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import availability.EncryptionFeatureAvailability;

public final class HandlerFactory2 implements Factory<EncryptionFeatureAvailability> {
  private final ModuleBindings module;

  private final Provider<ApiClientWrapper> firstProvider;

  private final Provider<NetworkChecker> secondProvider;

  public HandlerFactory2(ModuleBindings module, Provider<ApiClientWrapper> firstProvider,
      Provider<NetworkChecker> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EncryptionFeatureAvailability get() {
    // The wrapper is resolved before the network checker, which matches the parameter order of
    // provideHandler.
    return provideHandler(module, firstProvider.get(), secondProvider.get());
  }

  public static HandlerFactory2 create(ModuleBindings module,
      Provider<ApiClientWrapper> firstProvider, Provider<NetworkChecker> secondProvider) {
    return new HandlerFactory2(module, firstProvider, secondProvider);
  }

  /**
   * Static path shared by get() and direct callers; a null result is turned into a
   * NullPointerException.
   */
  public static EncryptionFeatureAvailability provideHandler(ModuleBindings instance,
      ApiClientWrapper clientWrapper, NetworkChecker networkChecker) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionFeatureAvailability(clientWrapper, networkChecker));
  }
}
