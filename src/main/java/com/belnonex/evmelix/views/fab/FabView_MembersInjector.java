/*
 * Dagger members injector for FabView. It holds a SelectionCallback provider and, on
 * injectMembers, takes one instance from it and assigns it to the view's presenter field.
 */
package com.belnonex.evmelix.views.fab;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import ui.callback.SelectionCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FabView_MembersInjector implements MembersInjector<FabView> {
  private final Provider<SelectionCallback> eventTrackerProvider;

  public FabView_MembersInjector(
      Provider<SelectionCallback> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<FabView> create(
      Provider<SelectionCallback> eventTrackerProvider) {
    return new FabView_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(FabView instance) {
    // One get() per injection. Whether that returns a new or a shared instance depends on how the
    // provider is scoped.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectEventTracker(FabView instance,
      SelectionCallback eventTracker) {
    // Direct field write, so presenter must stay accessible from this package and not be private.
    instance.presenter = eventTracker;
  }
}
