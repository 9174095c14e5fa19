/*
 * Supplies the fonts and exception-handler fields of an OverwriteFileDialogWrapper from two Dagger
 * providers. create and the constructor only store the providers. injectMembers then fetches one
 * value from each provider and passes it to the matching static setter, which assigns the
 * package-visible field. The static setters also work on their own when only one field must be
 * set.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverwriteFileDialogWrapper_MembersInjector
    implements MembersInjector<OverwriteFileDialogWrapper> {
  /**
   * Holding providers means a value is requested at injection time, not when the injector is
   * built.
   */
  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public OverwriteFileDialogWrapper_MembersInjector(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<OverwriteFileDialogWrapper> create(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new OverwriteFileDialogWrapper_MembersInjector(customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(OverwriteFileDialogWrapper instance) {
    // Each get call happens here, once per injected instance; the two setters are independent of
    // each other.
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  public static void injectCustomFonts(OverwriteFileDialogWrapper instance,
      ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(OverwriteFileDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
