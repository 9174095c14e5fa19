/*
 * Fills the fields of a RemoteChooserActivity through Dagger's MembersInjector contract, using six
 * providers. Context and error tracker go through the ForceLogoutSupportActivity injector helpers,
 * and the event tracker goes through the BaseSpyableActivity helper. The activity's own root
 * folder database manager, database scheduler and chooser model are set by the static methods
 * here. Nothing is resolved until injectMembers runs, and then each provider's get() is called
 * exactly once, in a fixed order.
 */
package com.belnonex.evmelix.activity.clipboard;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteChooserActivity_MembersInjector implements MembersInjector<RemoteChooserActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<RemotePickerChooser.Model> modelProvider;

  /**
   * The providers are only stored here. None of them is called until injectMembers.
   */
  public RemoteChooserActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<RemotePickerChooser.Model> modelProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.userRootFolderDatabaseManagerProvider = userRootFolderDatabaseManagerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Works the same as the constructor. The factory form is the usual entry point for building the
   * injector.
   */
  public static MembersInjector<RemoteChooserActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<RemotePickerChooser.Model> modelProvider) {
    return new RemoteChooserActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, userRootFolderDatabaseManagerProvider, databaseSchedulerProvider, modelProvider);
  }

  @Override
  public void injectMembers(RemoteChooserActivity instance) {
    // The base type helpers run first. The activity's own three fields are set only after the
    // context, error tracker and tracker are already in place.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectUserRootFolderDatabaseManager(instance, userRootFolderDatabaseManagerProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * The static setters assign fields directly, so those fields must not be private. They can also
   * be called alone to set a single dependency.
   */
  public static void injectUserRootFolderDatabaseManager(RemoteChooserActivity instance,
      UserRootFolderDatabaseManager userRootFolderDatabaseManager) {
    instance.userRootFolderDatabaseManager = userRootFolderDatabaseManager;
  }

  /**
   * The FilesDatabase qualifier marks which Scheduler binding this field receives.
   */
  @FilesDatabase
  public static void injectDatabaseScheduler(RemoteChooserActivity instance,
      Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectModel(RemoteChooserActivity instance, RemotePickerChooser.Model model) {
    instance.model = model;
  }
}
