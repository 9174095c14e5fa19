/*
 * Dagger members injector that fills seven fields of a QRScannerActivity from stored providers.
 * injectMembers takes one value from each provider per call. The context and error tracker are set
 * through ForceLogoutSupportActivity's injector and the tracker through BaseSpyableActivity's
 * injector. The message builder factory, fonts, logger and exception handler are set through this
 * class's own static methods. The static create method only builds an instance around the given
 * providers.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRScannerActivity_MembersInjector implements MembersInjector<QRScannerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * Event tracker typed by page and event, handed to the BaseSpyableActivity injector.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public QRScannerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider, Provider<Logger> loggerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.customFontsProvider = customFontsProvider;
    this.loggerProvider = loggerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<QRScannerActivity> create(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ICustomFonts> customFontsProvider, Provider<Logger> loggerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new QRScannerActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, messageBuilderFactoryProvider, customFontsProvider, loggerProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(QRScannerActivity instance) {
    // Inherited fields are set first through their base-class injectors, then the fields declared
    // for this activity.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectCustomFonts(instance, customFontsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * The ToastMessage qualifier selects which MessageBuilderFactory binding this field receives.
   */
  @ToastMessage
  public static void injectMessageBuilderFactory(QRScannerActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Each static inject method writes one field directly, so these activity fields must be visible
   * from this package. The methods can be called without any provider.
   */
  public static void injectCustomFonts(QRScannerActivity instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectLogger(QRScannerActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTryCatchExceptionHandler(QRScannerActivity instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
