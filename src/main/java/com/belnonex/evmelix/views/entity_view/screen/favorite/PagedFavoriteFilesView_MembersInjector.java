/*
 * Fills four fields of an existing PagedFavoriteFilesView from dagger Providers: an upload message
 * manager, a files loading model typed to ProgressDisplayViewService, an event tracker over
 * tracking pages and events, and a swipe-to-refresh listener. The constructor, or create, keeps
 * the providers. injectMembers fetches one value from each provider, in declaration order, and
 * hands it to a static setter. Each setter writes one package-visible field of the view, so the
 * setters can also be used alone to replace a single dependency.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagedFavoriteFilesView_MembersInjector implements MembersInjector<PagedFavoriteFilesView> {
  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  /**
   * The generic arguments must match the field's declared type exactly, because the setter assigns
   * the value straight to that field.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<SwipeToRefreshListener> refreshListenerProvider;

  public PagedFavoriteFilesView_MembersInjector(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<SwipeToRefreshListener> refreshListenerProvider) {
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.refreshListenerProvider = refreshListenerProvider;
  }

  public static MembersInjector<PagedFavoriteFilesView> create(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<SwipeToRefreshListener> refreshListenerProvider) {
    return new PagedFavoriteFilesView_MembersInjector(
        uploadMessageManagerProvider,
        filesLoadingModelProvider,
        eventTrackerProvider,
        refreshListenerProvider);
  }

  /**
   * The view must already be constructed before this runs. The fields are written one after
   * another with no checks between them, so if a provider's get throws, the later fields stay
   * unset.
   */
  @Override
  public void injectMembers(PagedFavoriteFilesView instance) {
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectRefreshListener(instance, refreshListenerProvider.get());
  }

  /**
   * A plain field write with no null check or copy. Calling it again replaces the earlier value.
   */
  public static void injectUploadMessageManager(PagedFavoriteFilesView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectFilesLoadingModel(PagedFavoriteFilesView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectEventTracker(PagedFavoriteFilesView instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectRefreshListener(PagedFavoriteFilesView instance,
      SwipeToRefreshListener refreshListener) {
    instance.refreshListener = refreshListener;
  }
}
