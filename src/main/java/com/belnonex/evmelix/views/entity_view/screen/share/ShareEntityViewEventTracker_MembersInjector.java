/*
 * A Dagger members injector for ShareEntityViewEventTracker. It holds one Provider per injected
 * field. On injectMembers it takes a value from each provider and writes it straight into the
 * target's package-visible fields. The static create factory and the static per-field inject
 * methods let a component use it without holding an injector instance.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareEntityViewEventTracker_MembersInjector
    implements MembersInjector<ShareEntityViewEventTracker> {
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<PreferenceEntityViewDisplayParamsProvider>
      preferenceEntityViewDisplayParamsProvider;

  public ShareEntityViewEventTracker_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider>
          preferenceEntityViewDisplayParamsProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
  }

  public static MembersInjector<ShareEntityViewEventTracker> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider>
          preferenceEntityViewDisplayParamsProvider) {
    return new ShareEntityViewEventTracker_MembersInjector(
        eventTrackerProvider, preferenceEntityViewDisplayParamsProvider);
  }

  @Override
  public void injectMembers(ShareEntityViewEventTracker instance) {
    // get is called on every injection, so whether instances are shared depends on the scope of
    // each provider.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPreferenceEntityViewDisplayParamsProvider(
        instance, preferenceEntityViewDisplayParamsProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which only works because the injector lives in the
   * tracker's package.
   */
  public static void injectEventTracker(
      ShareEntityViewEventTracker instance, EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPreferenceEntityViewDisplayParamsProvider(
      ShareEntityViewEventTracker instance,
      PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider) {
    instance.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
  }
}
