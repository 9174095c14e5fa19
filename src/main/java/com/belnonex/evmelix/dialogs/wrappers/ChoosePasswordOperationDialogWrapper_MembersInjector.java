/*
 * Fills the two injectable fields of ChoosePasswordOperationDialogWrapper from providers.
 * injectMembers asks each provider for a value when it is called and writes that value through the
 * static setters, fonts first, then the exception handler. The static setters let a caller set a
 * single field without holding providers.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePasswordOperationDialogWrapper_MembersInjector implements MembersInjector<ChoosePasswordOperationDialogWrapper> {
  private final Provider<ICustomFonts> customFontsProvider;
  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public ChoosePasswordOperationDialogWrapper_MembersInjector(Provider<ICustomFonts> customFontsProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<ChoosePasswordOperationDialogWrapper> create(Provider<ICustomFonts> customFontsProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new ChoosePasswordOperationDialogWrapper_MembersInjector(customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ChoosePasswordOperationDialogWrapper instance) {
    // The providers are queried on every call, so whether instances are shared depends on how each
    // provider is scoped.
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * This writes the package-visible field directly, which is why the class must sit in the same
   * package as the wrapper.
   */
  public static void injectCustomFonts(ChoosePasswordOperationDialogWrapper instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(ChoosePasswordOperationDialogWrapper instance, TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
