/*
 * Dagger members injector that fills the two injectable fields of
 * UnsupportedFileMessageDialogWrapper from providers. The static inject methods write a field
 * directly, which works because the fields are package-private and this class is in the same
 * package. injectMembers pulls one value from each provider and writes them in turn.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsupportedFileMessageDialogWrapper_MembersInjector
    implements MembersInjector<UnsupportedFileMessageDialogWrapper> {
  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public UnsupportedFileMessageDialogWrapper_MembersInjector(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<UnsupportedFileMessageDialogWrapper> create(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new UnsupportedFileMessageDialogWrapper_MembersInjector(
        customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(UnsupportedFileMessageDialogWrapper instance) {
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * A plain field write with no null check.
   */
  public static void injectCustomFonts(
      UnsupportedFileMessageDialogWrapper instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(
      UnsupportedFileMessageDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
