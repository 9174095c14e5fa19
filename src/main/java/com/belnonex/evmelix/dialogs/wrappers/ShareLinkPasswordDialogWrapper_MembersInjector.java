/*
 * Assigns the tracker, fonts and exception-handler fields of a ShareLinkPasswordDialogWrapper from
 * Dagger providers. The constructor and create only store the three providers. injectMembers
 * fetches a value from each provider and hands it to its static setter. The wrapper's createDialog
 * reads fonts and the handler, so injection must finish before that method runs.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareLinkPasswordDialogWrapper_MembersInjector
    implements MembersInjector<ShareLinkPasswordDialogWrapper> {
  /**
   * Each provider is queried once per injectMembers call; the tracker comes first in both the
   * fields and the constructor parameters.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public ShareLinkPasswordDialogWrapper_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.trackerProvider = trackerProvider;
    this.customFontsProvider = customFontsProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<ShareLinkPasswordDialogWrapper> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new ShareLinkPasswordDialogWrapper_MembersInjector(trackerProvider, customFontsProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ShareLinkPasswordDialogWrapper instance) {
    injectTracker(instance, trackerProvider.get());
    injectCustomFonts(instance, customFontsProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  public static void injectTracker(ShareLinkPasswordDialogWrapper instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  public static void injectCustomFonts(ShareLinkPasswordDialogWrapper instance,
      ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectTryCatchExceptionHandler(ShareLinkPasswordDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
