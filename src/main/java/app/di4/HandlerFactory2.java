package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.network.NetworkChecker;
import apiclient.ApiClientWrapper;
import availability.EncryptionFeatureAvailability;

/**
 * Supplies EncryptionFeatureAvailability, which needs both an API client wrapper and a network
 * checker.
 */
public final class HandlerFactory2 implements e_2<EncryptionFeatureAvailability> {
  private final ModuleBindings module;

  private final Qr.a_2<ApiClientWrapper> firstProvider;

  private final Qr.a_2<NetworkChecker> secondProvider;

  public HandlerFactory2(ModuleBindings module, Qr.a_2<ApiClientWrapper> firstProvider,
      Qr.a_2<NetworkChecker> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EncryptionFeatureAvailability get() {
    // The argument order must match provideHandler: wrapper first, then checker. Both are fetched
    // anew on every call.
    return provideHandler(module, firstProvider.get(), secondProvider.get());
  }

  public static HandlerFactory2 create(ModuleBindings module,
      Qr.a_2<ApiClientWrapper> firstProvider, Qr.a_2<NetworkChecker> secondProvider) {
    return new HandlerFactory2(module, firstProvider, secondProvider);
  }

  public static EncryptionFeatureAvailability provideHandler(ModuleBindings instance,
      ApiClientWrapper clientWrapper, NetworkChecker networkChecker) {
    return h_2.d(instance.provideEncryptionFeatureAvailability(clientWrapper, networkChecker));
  }
}
