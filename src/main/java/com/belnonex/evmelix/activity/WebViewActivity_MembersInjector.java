/*
 * Sets the dependencies of a WebViewActivity across its class hierarchy from four providers.
 * injectMembers fills the ForceLogoutSupportActivity members first, then the BaseSpyableActivity
 * tracker, and last the WebViewActivity's own exception handler. Each value is fetched from its
 * provider only at that moment.
 */
package com.belnonex.evmelix.activity;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * The tracker type is fixed to TrackingPage pages and TrackingEvent events, so the provider has
   * to be bound with exactly these type arguments.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public WebViewActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new WebViewActivity_MembersInjector(contextProvider,
        errorTrackerProvider, trackerProvider,
        tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Base-class members go through the injectors of the classes that declare them, so only the
    // last step touches WebViewActivity directly.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * Writes the field directly and does no check, so a null handler from a caller is kept as given.
   * It can be called alone to replace only this dependency.
   */
  public static void injectTryCatchExceptionHandler(WebViewActivity instance, TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
