/*
 * Supplies UploadExceptionTransformation instances to Dagger from providers for the context and
 * the localized error message factory. Both providers are resolved only when get runs, and
 * newInstance passes their values to the transformation's constructor.
 */
package com.belnonex.evmelix.upload;

import android.content.Context;

import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadExceptionTransformation_Factory implements Factory<UploadExceptionTransformation> {
  /**
   * Resolved on each get, so the context is not captured when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider;

  public UploadExceptionTransformation_Factory(Provider<Context> contextProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider) {
    this.contextProvider = contextProvider;
    this.localizedErrorMessageFactoryProvider = localizedErrorMessageFactoryProvider;
  }

  @Override
  public UploadExceptionTransformation get() {
    // Creates a new transformation on every call, resolving the context before the message
    // factory.
    return newInstance(contextProvider.get(), localizedErrorMessageFactoryProvider.get());
  }

  public static UploadExceptionTransformation_Factory create(Provider<Context> contextProvider,
      Provider<LocalizedErrorMessageFactory> localizedErrorMessageFactoryProvider) {
    // Wraps the providers without resolving either one.
    return new UploadExceptionTransformation_Factory(contextProvider, localizedErrorMessageFactoryProvider);
  }

  /**
   * Builds a transformation directly for callers that already hold both dependencies.
   */
  public static UploadExceptionTransformation newInstance(Context context,
      LocalizedErrorMessageFactory localizedErrorMessageFactory) {
    return new UploadExceptionTransformation(context, localizedErrorMessageFactory);
  }
}
