/*
 * Fills the two injectable fields of a NoFreeSpaceMessageDialogWrapper from Dagger providers. A
 * caller builds the injector with create or the constructor, then calls injectMembers on an
 * existing instance. injectMembers asks each provider for a value and hands it to the matching
 * static setter. The setters assign package-visible fields directly, so each one can also be
 * called alone to set a single dependency.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoFreeSpaceMessageDialogWrapper_MembersInjector
    implements MembersInjector<NoFreeSpaceMessageDialogWrapper> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets whatever its provider
   * binding returns at that moment.
   */
  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public NoFreeSpaceMessageDialogWrapper_MembersInjector(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<NoFreeSpaceMessageDialogWrapper> create(
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new NoFreeSpaceMessageDialogWrapper_MembersInjector(customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(NoFreeSpaceMessageDialogWrapper instance) {
    // Fonts are assigned before the exception handler; neither setter reads the other field, so
    // the order has no effect on the result.
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  public static void injectCustomFonts(NoFreeSpaceMessageDialogWrapper instance,
      ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(
      NoFreeSpaceMessageDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
