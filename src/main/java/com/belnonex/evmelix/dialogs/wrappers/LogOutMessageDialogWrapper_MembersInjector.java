/*
 * Supplies LogOutMessageDialogWrapper's custom fonts and exception handler from two providers.
 * injectMembers pulls a value from each provider when it is called and assigns it through the
 * static setters, fonts first. The wrapper reads both fields as soon as its own injection call
 * returns, so both must be set by then.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutMessageDialogWrapper_MembersInjector implements MembersInjector<LogOutMessageDialogWrapper> {
  private final Provider<ICustomFonts> customFontsProvider;
  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public LogOutMessageDialogWrapper_MembersInjector(Provider<ICustomFonts> customFontsProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<LogOutMessageDialogWrapper> create(Provider<ICustomFonts> customFontsProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new LogOutMessageDialogWrapper_MembersInjector(customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(LogOutMessageDialogWrapper instance) {
    // Both fields are set before the wrapper reads either one, so the order of these two
    // assignments does not matter to it.
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * This assigns the package-visible field directly, with no null check, so a null provider value
   * would reach setTypeface unchanged.
   */
  public static void injectCustomFonts(LogOutMessageDialogWrapper instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(LogOutMessageDialogWrapper instance, TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
