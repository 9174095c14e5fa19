/*
 * Injects SafeProgressDialog's one TryCatchExceptionHandler field. The provider given at
 * construction is asked on every injectMembers call, and its value is written straight into the
 * instance through the static injectTryCatchExceptionHandler method, which can also be called on
 * its own to set just that field.
 */
package com.belnonex.evmelix.dialogs;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeProgressDialog_MembersInjector implements MembersInjector<SafeProgressDialog> {
  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public SafeProgressDialog_MembersInjector(
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<SafeProgressDialog> create(
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new SafeProgressDialog_MembersInjector(tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(SafeProgressDialog instance) {
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  public static void injectTryCatchExceptionHandler(SafeProgressDialog instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    // Direct assignment needs the field to be visible from this package.
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
