/*
 * Dagger members injector for WelcomeActivity that holds one Provider per dependency. When
 * injectMembers runs, it fetches a value from each provider and writes it into the activity's
 * fields. The first three values go to fields higher up the activity's class hierarchy, through
 * those classes' own injectors, and the rest are set by the static inject methods here. get() is
 * called on every injection, so whether an instance is shared or new depends on how each provider
 * was bound. The static methods can also be called on their own to set a single field.
 */
package com.belnonex.evmelix.welcome;

import android.content.Context;

import com.belnonex.evmelix.auth.RegistrationSettings;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
   /**
    * Providers are stored unresolved, so building the injector creates no dependency until
    * injectMembers calls get().
    */
   private final javax.inject.Provider<Context> contextProvider;

   private final javax.inject.Provider<ErrorTracker> errorTrackerProvider;

   private final javax.inject.Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

   private final javax.inject.Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

   private final javax.inject.Provider<WelcomeScreenSlidesProvider> welcomeScreenSlidesProvider;

   private final javax.inject.Provider<LoginActivityFactory> loginActivityFactoryProvider;

   /**
    * Its Availability ends up in networkAvailability, whose inject method carries the Network
    * qualifier.
    */
   private final javax.inject.Provider<Availability> networkAvailabilityProvider;

   private final javax.inject.Provider<RegistrationSettings> registrationSettingsProvider;

   private final javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

   private final javax.inject.Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;

   /**
    * Parameter order matches the field order and the order used in injectMembers, and create
    * passes the arguments through unchanged.
    */
   public WelcomeActivity_MembersInjector(
       javax.inject.Provider<Context> contextProvider,
       javax.inject.Provider<ErrorTracker> errorTrackerProvider,
       javax.inject.Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
       javax.inject.Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
       javax.inject.Provider<WelcomeScreenSlidesProvider> welcomeScreenSlidesProvider,
       javax.inject.Provider<LoginActivityFactory> loginActivityFactoryProvider,
       javax.inject.Provider<Availability> networkAvailabilityProvider,
       javax.inject.Provider<RegistrationSettings> registrationSettingsProvider,
       javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
       javax.inject.Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
     this.contextProvider = contextProvider;
     this.errorTrackerProvider = errorTrackerProvider;
     this.trackerProvider = trackerProvider;
     this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
     this.welcomeScreenSlidesProvider = welcomeScreenSlidesProvider;
     this.loginActivityFactoryProvider = loginActivityFactoryProvider;
     this.networkAvailabilityProvider = networkAvailabilityProvider;
     this.registrationSettingsProvider = registrationSettingsProvider;
     this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
     this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
   }

   /**
    * Static factory used instead of the constructor; it returns the injector typed as the generic
    * MembersInjector interface.
    */
   public static MembersInjector<WelcomeActivity> create(
       javax.inject.Provider<Context> contextProvider,
       javax.inject.Provider<ErrorTracker> errorTrackerProvider,
       javax.inject.Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
       javax.inject.Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
       javax.inject.Provider<WelcomeScreenSlidesProvider> welcomeScreenSlidesProvider,
       javax.inject.Provider<LoginActivityFactory> loginActivityFactoryProvider,
       javax.inject.Provider<Availability> networkAvailabilityProvider,
       javax.inject.Provider<RegistrationSettings> registrationSettingsProvider,
       javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
       javax.inject.Provider<ActivityScreenNavigator> activityScreenNavigatorProvider) {
     return new WelcomeActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, messageBuilderFactoryProvider, welcomeScreenSlidesProvider, loginActivityFactoryProvider, networkAvailabilityProvider, registrationSettingsProvider, preferenceSettingsManagerProvider, activityScreenNavigatorProvider);
   }

   /**
    * Each provider's get() is called exactly once per call here, and a second call on the same
    * activity overwrites every field with newly fetched values.
    */
   @Override
   public void injectMembers(WelcomeActivity instance) {
     // Superclass fields come first, through the injectors of ForceLogoutSupportActivity and
     // BaseSpyableActivity, before this activity's own fields.
     ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
     ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
     BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
     injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
     injectWelcomeScreenSlidesProvider(instance, welcomeScreenSlidesProvider.get());
     injectLoginActivityFactory(instance, loginActivityFactoryProvider.get());
     injectNetworkAvailability(instance, networkAvailabilityProvider.get());
     injectRegistrationSettings(instance, registrationSettingsProvider.get());
     injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
     injectActivityScreenNavigator(instance, activityScreenNavigatorProvider.get());
   }

   /**
    * The ToastMessage qualifier marks which MessageBuilderFactory binding this field receives; the
    * method body only assigns it.
    */
   @ToastMessage
   public static void injectMessageBuilderFactory(WelcomeActivity instance,
       MessageBuilderFactory messageBuilderFactory) {
     // Direct assignment means the target field must be visible from this package, so it cannot be
     // private in WelcomeActivity.
     instance.messageBuilderFactory = messageBuilderFactory;
   }

   /**
    * Plain setter with no checks: a null from the provider is stored as is.
    */
   public static void injectWelcomeScreenSlidesProvider(WelcomeActivity instance,
       WelcomeScreenSlidesProvider welcomeScreenSlidesProvider) {
     instance.welcomeScreenSlidesProvider = welcomeScreenSlidesProvider;
   }

   public static void injectLoginActivityFactory(WelcomeActivity instance,
       LoginActivityFactory loginActivityFactory) {
     instance.loginActivityFactory = loginActivityFactory;
   }

   /**
    * The Network qualifier selects which Availability binding is meant for this field.
    */
   @Network
   public static void injectNetworkAvailability(WelcomeActivity instance,
       Availability networkAvailability) {
     instance.networkAvailability = networkAvailability;
   }

   public static void injectRegistrationSettings(WelcomeActivity instance,
       RegistrationSettings registrationSettings) {
     instance.registrationSettings = registrationSettings;
   }

   public static void injectPreferenceSettingsManager(WelcomeActivity instance,
       PreferenceSettingsManager preferenceSettingsManager) {
     instance.preferenceSettingsManager = preferenceSettingsManager;
   }

   /**
    * Like the other static setters, this can be called alone, for example to place a substitute
    * navigator on an activity.
    */
   public static void injectActivityScreenNavigator(WelcomeActivity instance,
       ActivityScreenNavigator activityScreenNavigator) {
     instance.activityScreenNavigator = activityScreenNavigator;
   }
}
