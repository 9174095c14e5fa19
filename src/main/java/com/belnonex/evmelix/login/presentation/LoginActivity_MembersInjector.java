/*
 * Fills the injectable fields of a login activity from eleven providers, following Dagger's
 * MembersInjector contract. The constructor and create only store the providers. Each
 * injectMembers call then asks every provider for one value and hands it to a static setter. The
 * first three values go to setters of the activity's base classes. The other eight go to this
 * class's setters, which assign the activity's fields directly. The static setters can also be
 * called alone to set a single field.
 */
package com.belnonex.evmelix.login.presentation;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.login.Login;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are stored rather than values, so each injection asks them again; whether that
   * yields a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * General page-and-event tracker used by the spyable base activity, separate from the
   * login-specific tracker held further down.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<SessionIndependentPreferenceModel>
      sessionIndependentPreferenceModelProvider;

  private final Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider;

  private final Provider<Login.Model> loginModelProvider;

  private final Provider<LoginEventTracker> eventTrackerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<SessionIndependentPreferenceModel> sessionIndependentPreferenceModelProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<Login.Model> loginModelProvider,
      Provider<LoginEventTracker> eventTrackerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.sessionIndependentPreferenceModelProvider = sessionIndependentPreferenceModelProvider;
    this.oAuthPreferenceManagerProvider = oAuthPreferenceManagerProvider;
    this.loginModelProvider = loginModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Passes the same eleven providers in the same order to the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<SessionIndependentPreferenceModel> sessionIndependentPreferenceModelProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<Login.Model> loginModelProvider,
      Provider<LoginEventTracker> eventTrackerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new LoginActivity_MembersInjector(
        contextProvider,
        errorTrackerProvider,
        trackerProvider,
        messageBuilderFactoryProvider,
        networkAvailabilityProvider,
        sessionIndependentPreferenceModelProvider,
        oAuthPreferenceManagerProvider,
        loginModelProvider,
        eventTrackerProvider,
        tryCatchExceptionHandlerProvider,
        preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set first: context and error tracker at the force-logout level, then
    // the tracker at the spyable level, before any login activity field.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Each provider's get runs once per injectMembers call, in the order the fields are declared.
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectSessionIndependentPreferenceModel(
        instance, sessionIndependentPreferenceModelProvider.get());
    injectOAuthPreferenceManager(instance, oAuthPreferenceManagerProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  /**
   * The ToastMessage qualifier ties this setter to the MessageBuilderFactory binding marked with
   * it rather than an unqualified one.
   */
  @ToastMessage
  public static void injectMessageBuilderFactory(
      LoginActivity instance, MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * The Network qualifier ties this setter to the Availability binding marked with it.
   */
  @Network
  public static void injectNetworkAvailability(LoginActivity instance, Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Like the other setters here, this assigns the field directly with no null check, so a null
   * from the provider is stored as is.
   */
  public static void injectSessionIndependentPreferenceModel(
      LoginActivity instance, SessionIndependentPreferenceModel sessionIndependentPreferenceModel) {
    instance.sessionIndependentPreferenceModel = sessionIndependentPreferenceModel;
  }

  public static void injectOAuthPreferenceManager(
      LoginActivity instance, OAuthPreferenceManager oAuthPreferenceManager) {
    instance.oAuthPreferenceManager = oAuthPreferenceManager;
  }

  public static void injectLoginModel(LoginActivity instance, Login.Model loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectEventTracker(LoginActivity instance, LoginEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectTryCatchExceptionHandler(
      LoginActivity instance, TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectPreferenceSettingsManager(
      LoginActivity instance, PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
