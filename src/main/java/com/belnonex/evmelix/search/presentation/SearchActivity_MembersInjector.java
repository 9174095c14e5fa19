/*
 * Implements Dagger's MembersInjector for SearchActivity. It holds eighteen providers, one per
 * injected field, and injectMembers fills the activity from them in a fixed order. The first three
 * values are set through the static helpers of ForceLogoutSupportActivity_MembersInjector and
 * BaseSpyableActivity_MembersInjector. The next eleven are fetched at once and assigned through
 * this class's own helpers. The last four are wrapped with DoubleCheck.lazy, so their objects are
 * created only on first use. The helpers assign package-private fields, which ties this class to
 * SearchActivity's package.
 */
package com.belnonex.evmelix.search.presentation;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesTab;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewEventTracker;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * The context value is assigned by ForceLogoutSupportActivity_MembersInjector.injectContext
   * rather than by a helper in this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * The error tracker is likewise assigned through ForceLogoutSupportActivity_MembersInjector.
   */
  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * The EventTracker is typed with TrackingPage and TrackingEvent, so a binding with other type
   * arguments would not satisfy this provider.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  /**
   * Supplies the SearchFilesTab-qualified factory; a plain NavigationViewFactory binding would not
   * be used here.
   */
  private final Provider<NavigationViewFactory> searchScreenNavigationViewFactoryProvider;

  /**
   * MessageBuilderWrapper and the SnackBarMessage-qualified MessageBuilderFactory are separate
   * bindings that fill separate fields.
   */
  private final Provider<MessageBuilderWrapper> messageBuilderWrapperProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  /**
   * Any SearchRepository binding fits here, for example InMemorySearchRepository.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  /**
   * The name eventTracker refers to a SearchFileViewEventTracker, not to the generic EventTracker
   * held by trackerProvider above.
   */
  private final Provider<SearchFileViewEventTracker> eventTrackerProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * This scheduler is fetched at injection time, unlike the four dependencies wrapped in Lazy.
   */
  private final Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  /**
   * The name matches the SDK type, but this field is a javax Provider that yields a
   * GalleroSDKProvider.
   */
  private final Provider<GalleroSDKProvider> galleroSDKProvider;

  /**
   * Two Availability providers are told apart only by the Network and Gallero qualifiers on their
   * setters; swapping them would give the network check to the gallero feature and the other way
   * round.
   */
  private final Provider<Availability> galleroFeatureAvailabilityProvider;

  /**
   * The UploadEditedPdfFileModel is also fetched at injection time.
   */
  private final Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider;

  /**
   * This provider and the three that follow feed Lazy fields, so their get call waits until the
   * activity first asks for each value.
   */
  private final Provider<GalleroController> galleroControllerProvider;

  private final Provider<UserReview> userReviewProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OnCleanRam> onCleanRamProvider;

  /**
   * Arguments are matched by position, so all eighteen must be wired in this exact order, and
   * create must pass them in the same order.
   */
  public SearchActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<NavigationViewFactory> searchScreenNavigationViewFactoryProvider,
      Provider<MessageBuilderWrapper> messageBuilderWrapperProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SearchFileViewEventTracker> eventTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<GalleroController> galleroControllerProvider,
      Provider<UserReview> userReviewProvider,
      Provider<Logger> loggerProvider,
      Provider<OnCleanRam> onCleanRamProvider) {
    // The constructor only stores the providers; no get call happens until injectMembers.
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.searchScreenNavigationViewFactoryProvider = searchScreenNavigationViewFactoryProvider;
    this.messageBuilderWrapperProvider = messageBuilderWrapperProvider;
    this.pathProvider = pathProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.automaticUploadSchedulerProvider = automaticUploadSchedulerProvider;
    this.galleroSDKProvider = galleroSDKProvider;
    this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
    this.uploadEditedFileModelProvider = uploadEditedFileModelProvider;
    this.galleroControllerProvider = galleroControllerProvider;
    this.userReviewProvider = userReviewProvider;
    this.loggerProvider = loggerProvider;
    this.onCleanRamProvider = onCleanRamProvider;
  }

  /**
   * Static factory that passes its eighteen providers unchanged, and in the same order, to the
   * constructor.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<NavigationViewFactory> searchScreenNavigationViewFactoryProvider,
      Provider<MessageBuilderWrapper> messageBuilderWrapperProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SearchFileViewEventTracker> eventTrackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<GalleroController> galleroControllerProvider,
      Provider<UserReview> userReviewProvider,
      Provider<Logger> loggerProvider,
      Provider<OnCleanRam> onCleanRamProvider) {
    return new SearchActivity_MembersInjector(
        contextProvider,
        errorTrackerProvider,
        trackerProvider,
        searchScreenNavigationViewFactoryProvider,
        messageBuilderWrapperProvider,
        pathProvider,
        searchRepositoryProvider,
        messageBuilderFactoryProvider,
        eventTrackerProvider,
        networkAvailabilityProvider,
        automaticUploadSchedulerProvider,
        galleroSDKProvider,
        galleroFeatureAvailabilityProvider,
        uploadEditedFileModelProvider,
        galleroControllerProvider,
        userReviewProvider,
        loggerProvider,
        onCleanRamProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Context and error tracker are assigned through ForceLogoutSupportActivity_MembersInjector's
    // static helpers.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    // The tracker goes through BaseSpyableActivity_MembersInjector's helper instead of a helper in
    // this class.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Each plain field gets a single value from get now, at injection time, and the provider's
    // scope decides whether that value is shared.
    injectSearchScreenNavigationViewFactory(instance, searchScreenNavigationViewFactoryProvider.get());
    injectMessageBuilderWrapper(instance, messageBuilderWrapperProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectAutomaticUploadScheduler(instance, automaticUploadSchedulerProvider.get());
    injectGalleroSDKProvider(instance, galleroSDKProvider.get());
    injectGalleroFeatureAvailability(instance, galleroFeatureAvailabilityProvider.get());
    injectUploadEditedFileModel(instance, uploadEditedFileModelProvider.get());
    // DoubleCheck.lazy wraps the provider so that get runs only on the first Lazy.get call, and
    // the result is cached after that. A new wrapper is made on each injectMembers call, so two
    // activities do not share one cache.
    injectGalleroController(instance, DoubleCheck.lazy(galleroControllerProvider));
    injectUserReview(instance, DoubleCheck.lazy(userReviewProvider));
    injectLogger(instance, DoubleCheck.lazy(loggerProvider));
    injectOnCleanRam(instance, DoubleCheck.lazy(onCleanRamProvider));
  }

  /**
   * The SearchFilesTab qualifier on this helper matches the one on the activity's field, and the
   * same holds for the other qualified helpers below.
   */
  @SearchFilesTab
  public static void injectSearchScreenNavigationViewFactory(SearchActivity instance,
      NavigationViewFactory searchScreenNavigationViewFactory) {
    instance.searchScreenNavigationViewFactory = searchScreenNavigationViewFactory;
  }

  /**
   * Helpers like this one only assign the given value with no check, so whatever is passed,
   * including null, is stored as is.
   */
  public static void injectMessageBuilderWrapper(SearchActivity instance,
      MessageBuilderWrapper messageBuilderWrapper) {
    instance.messageBuilderWrapper = messageBuilderWrapper;
  }

  public static void injectPathProvider(SearchActivity instance, EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectSearchRepository(SearchActivity instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  /**
   * Carries the SnackBarMessage qualifier, so an unqualified MessageBuilderFactory binding would
   * not be injected here.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(SearchActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEventTracker(SearchActivity instance,
      SearchFileViewEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The Network qualifier on this helper marks which Availability binding fills the
   * networkAvailability field.
   */
  @Network
  public static void injectNetworkAvailability(SearchActivity instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  public static void injectAutomaticUploadScheduler(SearchActivity instance,
      AutomaticUploadScheduler automaticUploadScheduler) {
    instance.automaticUploadScheduler = automaticUploadScheduler;
  }

  /**
   * Stores the SDK object itself, already taken from its provider, rather than a Provider.
   */
  public static void injectGalleroSDKProvider(SearchActivity instance,
      GalleroSDKProvider galleroSDKProvider) {
    instance.galleroSDKProvider = galleroSDKProvider;
  }

  /**
   * The gallero qualified availability, telling whether the scanner feature is enabled.
   */
  @Gallero
  public static void injectGalleroFeatureAvailability(SearchActivity instance,
      Availability galleroFeatureAvailability) {
    instance.galleroFeatureAvailability = galleroFeatureAvailability;
  }

  /**
   * A plain field helper, unlike the four Lazy ones below.
   */
  public static void injectUploadEditedFileModel(SearchActivity instance,
      UploadEditedPdfFileModel uploadEditedFileModel) {
    instance.uploadEditedFileModel = uploadEditedFileModel;
  }

  /**
   * The field receives a Lazy wrapper, so callers must call get on it to reach the
   * GalleroController.
   */
  public static void injectGalleroController(SearchActivity instance,
      Lazy<GalleroController> galleroController) {
    instance.galleroController = galleroController;
  }

  /**
   * Follows the same pattern: the field stores a Lazy wrapper, and no UserReview is built until
   * its get is first called.
   */
  public static void injectUserReview(SearchActivity instance, Lazy<UserReview> userReview) {
    instance.userReview = userReview;
  }

  /**
   * The logger is held as a Lazy too, so it is created on the first get and reused after that.
   */
  public static void injectLogger(SearchActivity instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  /**
   * OnCleanRam is also deferred behind a Lazy, which makes its first get the moment it is created.
   */
  public static void injectOnCleanRam(SearchActivity instance, Lazy<OnCleanRam> onCleanRam) {
    instance.onCleanRam = onCleanRam;
  }
}
