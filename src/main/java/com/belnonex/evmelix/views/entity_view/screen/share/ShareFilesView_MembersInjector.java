/*
 * Fills the eight injectable fields of a ShareFilesView with values drawn from eight providers.
 * The constructor, or the static create method, stores the providers and nothing else. Each
 * injectMembers call then asks every provider for a value once and passes it to a matching static
 * inject method, which assigns the value to the view's field. The static inject methods can also
 * be called on their own to set a single field without going through the providers.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFilesView_MembersInjector implements MembersInjector<ShareFilesView> {
  /**
   * The injector keeps providers rather than ready instances, so values are requested at injection
   * time, not when the injector is built.
   */
  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  /**
   * Its value ends up in the field set by injectNetworkAvailability, the setter that carries the
   * Network qualifier annotation.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * Its value ends up in the field set by injectMessageBuilderFactory, the setter that carries the
   * SnackBarMessage qualifier annotation.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<RemoteFilePredicate> remoteFilePredicateProvider;

  private final Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider;

  /**
   * Providers are stored as given with no null checks, so a null provider only fails later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public ShareFilesView_MembersInjector(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<RemoteFilePredicate> remoteFilePredicateProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.remoteFilePredicateProvider = remoteFilePredicateProvider;
    this.swipeToRefreshListenerProvider = swipeToRefreshListenerProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface;
   * the arguments are passed through in the same order.
   */
  public static MembersInjector<ShareFilesView> create(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<RemoteFilePredicate> remoteFilePredicateProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    return new ShareFilesView_MembersInjector(uploadMessageManagerProvider, filesLoadingModelProvider, eventTrackerProvider, networkAvailabilityProvider, messageBuilderFactoryProvider, taltaFenFilePredicateProvider, remoteFilePredicateProvider, swipeToRefreshListenerProvider);
  }

  @Override
  public void injectMembers(ShareFilesView instance) {
    // Fields are filled in this fixed order, with one get per provider per call; if a get throws,
    // the fields before it stay set and the ones after it are left untouched.
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectRemoteFilePredicate(instance, remoteFilePredicateProvider.get());
    injectSwipeToRefreshListener(instance, swipeToRefreshListenerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; whatever value
   * arrives, null included, is stored unchanged.
   */
  public static void injectUploadMessageManager(ShareFilesView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectFilesLoadingModel(ShareFilesView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectEventTracker(ShareFilesView instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The qualifier annotation marks this setter, while the body does no checking and stores
   * whatever Availability it receives.
   */
  @Network
  public static void injectNetworkAvailability(ShareFilesView instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Like the other setters, this one only assigns; the SnackBarMessage annotation adds no
   * behaviour to the body.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(ShareFilesView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectTaltaFenFilePredicate(ShareFilesView instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  public static void injectRemoteFilePredicate(ShareFilesView instance,
      RemoteFilePredicate remoteFilePredicate) {
    instance.remoteFilePredicate = remoteFilePredicate;
  }

  public static void injectSwipeToRefreshListener(ShareFilesView instance,
      SwipeToRefreshListener swipeToRefreshListener) {
    instance.swipeToRefreshListener = swipeToRefreshListener;
  }
}
