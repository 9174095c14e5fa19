/*
 * Fills the two injectable fields of a RemoteEntityViewEventTracker, an event tracker and a
 * display-params provider, from Dagger providers. The injector is built with create, and
 * injectMembers is then called on an instance that already exists; each static inject method
 * assigns one field and can also be called on its own.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteEntityViewEventTracker_MembersInjector implements MembersInjector<RemoteEntityViewEventTracker> {
  /**
   * Queried once per injectMembers call, so the tracker keeps whatever instance the provider
   * returns at that moment.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider;

  public RemoteEntityViewEventTracker_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
  }

  public static MembersInjector<RemoteEntityViewEventTracker> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider) {
    return new RemoteEntityViewEventTracker_MembersInjector(eventTrackerProvider, preferenceEntityViewDisplayParamsProvider);
  }

  /**
   * Takes a value from each provider on every call, and the instance keeps no link to the
   * providers afterwards; the event tracker is set before the display-params provider.
   */
  @Override
  public void injectMembers(RemoteEntityViewEventTracker instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPreferenceEntityViewDisplayParamsProvider(instance, preferenceEntityViewDisplayParamsProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and the tracker must stay in
   * this package.
   */
  public static void injectEventTracker(RemoteEntityViewEventTracker instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPreferenceEntityViewDisplayParamsProvider(
      RemoteEntityViewEventTracker instance,
      PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider) {
    instance.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
  }
}
