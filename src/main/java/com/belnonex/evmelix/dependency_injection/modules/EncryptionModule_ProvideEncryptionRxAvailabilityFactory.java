/*
 * Produces the @Encryption RxAvailability by fetching a Context and the @Default ApiClientWrapper
 * from two providers and passing both to EncryptionModule.provideEncryptionRxAvailability. That
 * module method constructs new objects, so each get() yields a new availability instance. The
 * static helper rejects a null result with an exception.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionRxAvailabilityFactory
    implements Factory<RxAvailability> {
  private final EncryptionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public EncryptionModule_ProvideEncryptionRxAvailabilityFactory(
      EncryptionModule module,
      Provider<Context> contextProvider,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public RxAvailability get() {
    // Both providers are read on every call, context first and then the API client, before the
    // module builds the availability object.
    return provideEncryptionRxAvailability(
        module, contextProvider.get(), defaultApiClientWrapperProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionRxAvailabilityFactory create(
      EncryptionModule module,
      Provider<Context> contextProvider,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new EncryptionModule_ProvideEncryptionRxAvailabilityFactory(
        module, contextProvider, defaultApiClientWrapperProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws if the module returns null.
   */
  public static RxAvailability provideEncryptionRxAvailability(
      EncryptionModule instance,
      Context context,
      ApiClientWrapper defaultApiClientWrapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionRxAvailability(context, defaultApiClientWrapper));
  }
}
