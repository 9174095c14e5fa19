/*
 * Fills the dependency fields of a PagedRemoteFilesView from twenty providers handed to the
 * constructor or to create. injectMembers reads every provider on each call. Three are resolved on
 * the spot with get. The other seventeen are wrapped with DoubleCheck.lazy, so their objects are
 * built only when the view first asks its Lazy for them, and are reused after that. Each value is
 * written by a public static inject method that assigns one field of the view directly, so those
 * fields must stay visible from this package.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesScreen;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, which are final and set once, so one injector can fill any
 * number of views. Each injectMembers call asks the providers again rather than reusing earlier
 * results.
 */
public final class PagedRemoteFilesView_MembersInjector implements MembersInjector<PagedRemoteFilesView> {
  /**
   * This is one of the three eagerly resolved dependencies: the view receives the listener object
   * itself, not a Lazy, and the provider is called during injection.
   */
  private final Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider;

  /**
   * Wrapped in a Lazy on every injection. Its inject method carries the SnackBarMessage qualifier,
   * which marks which MessageBuilderFactory binding this provider stands for.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  /**
   * Its inject method carries the RemoteFilesScreen qualifier, so this tracker is the binding tied
   * to that qualifier rather than any unqualified DeleteFilesEventTracker.
   */
  private final Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider;

  /**
   * Declared with the full generic type FilesLoadingModel<ProgressDisplayViewService>, and the
   * matching inject method expects exactly that type, so a model with another type argument would
   * not fit.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  /**
   * This field holds a provider of EvmelixPathProvider, not a path. The shorter name has to stay
   * as it is, because it matches the constructor and create parameter of the same name.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  /**
   * Three providers share the type Availability. They are told apart only by the qualifier on
   * their inject method (Gallero, GalleroLicense, Network), so the constructor argument order is
   * what keeps them from being swapped.
   */
  private final Provider<Availability> galleroFeatureAvailabilityProvider;

  private final Provider<Availability> galleroLicenseAvailabilityProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  /**
   * Typed only as Transformation<String, String>; the LocalToRemoteFilePath qualifier on its
   * inject method is what identifies which string transformation is meant.
   */
  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * The third Availability provider and the fifteenth constructor argument. Swapping it with
   * either Gallero provider would still compile and would hand the view the wrong availability
   * check.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<Upload> uploadProvider;

  private final Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;

  private final Provider<UserReview> userReviewProvider;

  /**
   * Resolved eagerly like quickTourLoadingListenerProvider. The view gets a plain
   * QuickTourLoadingEventSubscriber, with no Lazy around it.
   */
  private final Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider;

  /**
   * Also resolved eagerly; it is the last provider read by injectMembers.
   */
  private final Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies. The parameter order is the contract that create and every caller depend on,
   * because it is positional and several parameters share a type.
   */
  public PagedRemoteFilesView_MembersInjector(
      Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> galleroLicenseAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Availability> networkAvailabilityProvider, Provider<Upload> uploadProvider,
      Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider,
      Provider<UserReview> userReviewProvider,
      Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    this.quickTourLoadingListenerProvider = quickTourLoadingListenerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.chromecastModelProvider = chromecastModelProvider;
    this.deleteFilesEventTrackerProvider = deleteFilesEventTrackerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.pathProvider = pathProvider;
    this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
    this.galleroLicenseAvailabilityProvider = galleroLicenseAvailabilityProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.uploadProvider = uploadProvider;
    this.uploadExceptionTransformationProvider = uploadExceptionTransformationProvider;
    this.userReviewProvider = userReviewProvider;
    this.quickTourLoadingEventSubscriberProvider = quickTourLoadingEventSubscriberProvider;
    this.swipeToRefreshListenerProvider = swipeToRefreshListenerProvider;
  }

  /**
   * Forwards all twenty arguments unchanged and in the same order to the constructor. A null
   * provider is not rejected here; it only surfaces once injectMembers uses it.
   */
  public static MembersInjector<PagedRemoteFilesView> create(
      Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> galleroLicenseAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Availability> networkAvailabilityProvider, Provider<Upload> uploadProvider,
      Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider,
      Provider<UserReview> userReviewProvider,
      Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    return new PagedRemoteFilesView_MembersInjector(quickTourLoadingListenerProvider, messageBuilderFactoryProvider, uploadMessageManagerProvider, chromecastModelProvider, deleteFilesEventTrackerProvider, filesLoadingModelProvider, pathProvider, galleroFeatureAvailabilityProvider, galleroLicenseAvailabilityProvider, encryptedRemoteFilePathPredicateProvider, remoteFileInfoRepositoryProvider, fileInfoDecoratorProvider, localToRemoteFilePathTransformationProvider, preferenceSettingsManagerProvider, networkAvailabilityProvider, uploadProvider, uploadExceptionTransformationProvider, userReviewProvider, quickTourLoadingEventSubscriberProvider, swipeToRefreshListenerProvider);
  }

  /**
   * The instance must be non-null. Fields are assigned one by one in this order. If an eager get
   * throws, the fields set before it stay set and the later ones stay untouched, leaving the view
   * partly injected. DoubleCheck.lazy makes each wrapped provider's get run at most once per Lazy,
   * on the view's first use, and caches that result for later calls.
   */
  @Override
  public void injectMembers(PagedRemoteFilesView instance) {
    // Eager: any cost or failure of building the listener happens here, during injection, and not
    // later when the view uses it.
    injectQuickTourLoadingListener(instance, quickTourLoadingListenerProvider.get());
    // Nothing is built at this point. The view pays for the MessageBuilderFactory only on its
    // first get on the Lazy, and later calls return the same object.
    injectMessageBuilderFactory(instance, DoubleCheck.lazy(messageBuilderFactoryProvider));
    injectUploadMessageManager(instance, DoubleCheck.lazy(uploadMessageManagerProvider));
    injectChromecastModel(instance, DoubleCheck.lazy(chromecastModelProvider));
    injectDeleteFilesEventTracker(instance, DoubleCheck.lazy(deleteFilesEventTrackerProvider));
    injectFilesLoadingModel(instance, DoubleCheck.lazy(filesLoadingModelProvider));
    injectPathProvider(instance, DoubleCheck.lazy(pathProvider));
    // The two Gallero availabilities are passed in the same order as their fields and inject
    // methods; crossing these two lines would still compile.
    injectGalleroFeatureAvailability(instance, DoubleCheck.lazy(galleroFeatureAvailabilityProvider));
    injectGalleroLicenseAvailability(instance, DoubleCheck.lazy(galleroLicenseAvailabilityProvider));
    injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    injectRemoteFileInfoRepository(instance, DoubleCheck.lazy(remoteFileInfoRepositoryProvider));
    injectFileInfoDecorator(instance, DoubleCheck.lazy(fileInfoDecoratorProvider));
    injectLocalToRemoteFilePathTransformation(instance, DoubleCheck.lazy(localToRemoteFilePathTransformationProvider));
    injectPreferenceSettingsManager(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    injectNetworkAvailability(instance, DoubleCheck.lazy(networkAvailabilityProvider));
    injectUpload(instance, DoubleCheck.lazy(uploadProvider));
    injectUploadExceptionTransformation(instance, DoubleCheck.lazy(uploadExceptionTransformationProvider));
    injectUserReview(instance, DoubleCheck.lazy(userReviewProvider));
    // Eager again, and run after all Lazy fields are set, so the subscriber and the refresh
    // listener are the only objects built during this method apart from the first listener.
    injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriberProvider.get());
    injectSwipeToRefreshListener(instance, swipeToRefreshListenerProvider.get());
  }

  /**
   * Static, so one field can be set without an injector instance. It assigns the view's field
   * directly, which is why that field cannot be private.
   */
  public static void injectQuickTourLoadingListener(PagedRemoteFilesView instance,
      QuickTourLoadingListener quickTourLoadingListener) {
    instance.quickTourLoadingListener = quickTourLoadingListener;
  }

  /**
   * The SnackBarMessage qualifier on this method ties the injected factory to that specific
   * binding.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(PagedRemoteFilesView instance,
      Lazy<MessageBuilderFactory> messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectUploadMessageManager(PagedRemoteFilesView instance,
      Lazy<UploadMessageManager> uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectChromecastModel(PagedRemoteFilesView instance,
      Lazy<ChromecastModel> chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  /**
   * The RemoteFilesScreen qualifier selects the delete tracker bound for that screen.
   */
  @RemoteFilesScreen
  public static void injectDeleteFilesEventTracker(PagedRemoteFilesView instance,
      Lazy<DeleteFilesEventTracker> deleteFilesEventTracker) {
    instance.deleteFilesEventTracker = deleteFilesEventTracker;
  }

  public static void injectFilesLoadingModel(PagedRemoteFilesView instance,
      Lazy<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectPathProvider(PagedRemoteFilesView instance,
      Lazy<EvmelixPathProvider> pathProvider) {
    instance.pathProvider = pathProvider;
  }

  /**
   * The Gallero and GalleroLicense qualifiers are the only difference between this method and the
   * next one. Their values must not be crossed.
   */
  @Gallero
  public static void injectGalleroFeatureAvailability(PagedRemoteFilesView instance,
      Lazy<Availability> galleroFeatureAvailability) {
    instance.galleroFeatureAvailability = galleroFeatureAvailability;
  }

  @GalleroLicense
  public static void injectGalleroLicenseAvailability(PagedRemoteFilesView instance,
      Lazy<Availability> galleroLicenseAvailability) {
    instance.galleroLicenseAvailability = galleroLicenseAvailability;
  }

  public static void injectEncryptedRemoteFilePathPredicate(PagedRemoteFilesView instance,
      Lazy<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectRemoteFileInfoRepository(PagedRemoteFilesView instance,
      Lazy<RemoteFileInfoRepository> remoteFileInfoRepository) {
    instance.remoteFileInfoRepository = remoteFileInfoRepository;
  }

  public static void injectFileInfoDecorator(PagedRemoteFilesView instance,
      Lazy<FileInfoDecorator> fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  /**
   * The LocalToRemoteFilePath qualifier is the only thing that tells this Transformation<String,
   * String> apart from any other string transformation.
   */
  @LocalToRemoteFilePath
  public static void injectLocalToRemoteFilePathTransformation(PagedRemoteFilesView instance,
      Lazy<Transformation<String, String>> localToRemoteFilePathTransformation) {
    instance.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
  }

  public static void injectPreferenceSettingsManager(PagedRemoteFilesView instance,
      Lazy<PreferenceSettingsManager> preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * The Network qualifier separates this Availability from the two Gallero ones.
   */
  @Network
  public static void injectNetworkAvailability(PagedRemoteFilesView instance,
      Lazy<Availability> networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  public static void injectUpload(PagedRemoteFilesView instance, Lazy<Upload> upload) {
    instance.upload = upload;
  }

  public static void injectUploadExceptionTransformation(PagedRemoteFilesView instance,
      Lazy<UploadExceptionTransformation> uploadExceptionTransformation) {
    instance.uploadExceptionTransformation = uploadExceptionTransformation;
  }

  public static void injectUserReview(PagedRemoteFilesView instance, Lazy<UserReview> userReview) {
    instance.userReview = userReview;
  }

  /**
   * Takes the object itself, not a Lazy. Changing this to Lazy would also require changing the
   * eager get in injectMembers.
   */
  public static void injectQuickTourLoadingEventSubscriber(PagedRemoteFilesView instance,
      QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber) {
    instance.quickTourLoadingEventSubscriber = quickTourLoadingEventSubscriber;
  }

  /**
   * Like the subscriber above, this receives a resolved listener, matching the eager get in
   * injectMembers.
   */
  public static void injectSwipeToRefreshListener(PagedRemoteFilesView instance,
      SwipeToRefreshListener swipeToRefreshListener) {
    instance.swipeToRefreshListener = swipeToRefreshListener;
  }
}
