/*
 * Fills the dependency fields of a DefaultRemoteFilesView from a fixed set of seventeen Dagger
 * providers. The providers are captured once, through the constructor or the static create
 * factory, and held unresolved. Each injectMembers call then asks every provider for its value and
 * writes it straight into the matching field of the view passed in. Two dependencies, the user
 * review and the quick tour cleaner, are wrapped with DoubleCheck.lazy, so the view gets a Lazy
 * handle and their providers are not called during injection. Each static inject method sets one
 * field and can also be called on its own.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesScreen;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field is final and set once in the constructor, so one injector can fill any number of
 * views without keeping state between calls.
 */
public final class DefaultRemoteFilesView_MembersInjector implements MembersInjector<DefaultRemoteFilesView> {
  /**
   * No provider is asked for a value here or in the constructor; values are resolved only when
   * injectMembers runs.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<Upload> uploadProvider;

  private final Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  /**
   * Three providers share the Availability type (this one, the license one and the network one).
   * Only the qualifier on each inject method tells them apart, so swapping two of these
   * constructor arguments would still compile but wire the wrong check into the view.
   */
  private final Provider<Availability> galleroFeatureAvailabilityProvider;

  private final Provider<Availability> galleroLicenseAvailabilityProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;

  private final Provider<UserReview> userReviewProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  private final Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider;

  /**
   * Parameters are assigned to fields by position, and create passes them in the same order.
   * Several parameters share a type, so a change to one order must be mirrored in the other or
   * values land in the wrong fields without any compile error.
   */
  public DefaultRemoteFilesView_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<Upload> uploadProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> galleroLicenseAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider,
      Provider<UserReview> userReviewProvider,
      Provider<QuickTourCleaner> qtCleanerProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.chromecastModelProvider = chromecastModelProvider;
    this.uploadProvider = uploadProvider;
    this.deleteFilesEventTrackerProvider = deleteFilesEventTrackerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.pathProvider = pathProvider;
    this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
    this.galleroLicenseAvailabilityProvider = galleroLicenseAvailabilityProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.uploadExceptionTransformationProvider = uploadExceptionTransformationProvider;
    this.userReviewProvider = userReviewProvider;
    this.qtCleanerProvider = qtCleanerProvider;
    this.swipeToRefreshListenerProvider = swipeToRefreshListenerProvider;
  }

  /**
   * Adds nothing over the constructor; it forwards all seventeen providers in the same order and
   * returns the new injector typed as a MembersInjector.
   */
  public static MembersInjector<DefaultRemoteFilesView> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<Upload> uploadProvider,
      Provider<DeleteFilesEventTracker> deleteFilesEventTrackerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> galleroLicenseAvailabilityProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider,
      Provider<UserReview> userReviewProvider,
      Provider<QuickTourCleaner> qtCleanerProvider,
      Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
    return new DefaultRemoteFilesView_MembersInjector(messageBuilderFactoryProvider, uploadMessageManagerProvider, chromecastModelProvider, uploadProvider, deleteFilesEventTrackerProvider, filesLoadingModelProvider, pathProvider, galleroFeatureAvailabilityProvider, galleroLicenseAvailabilityProvider, encryptedRemoteFilePathPredicateProvider, cachedRemoteFileMgrProvider, localToRemoteFilePathTransformationProvider, networkAvailabilityProvider, uploadExceptionTransformationProvider, userReviewProvider, qtCleanerProvider, swipeToRefreshListenerProvider);
  }

  @Override
  public void injectMembers(DefaultRemoteFilesView instance) {
    // Providers are queried in field declaration order. Each setter is a bare field write, so this
    // order does not change the final field values, but any side effects of the providers' get
    // calls happen in this sequence.
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectUpload(instance, uploadProvider.get());
    injectDeleteFilesEventTracker(instance, deleteFilesEventTrackerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectGalleroFeatureAvailability(instance, galleroFeatureAvailabilityProvider.get());
    injectGalleroLicenseAvailability(instance, galleroLicenseAvailabilityProvider.get());
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectUploadExceptionTransformation(instance, uploadExceptionTransformationProvider.get());
    // DoubleCheck.lazy does not call userReviewProvider here. The first get on the returned Lazy
    // calls the provider once and caches the result. Later gets return that same instance, even
    // when called from several threads, because the first resolution is synchronized.
    injectUserReview(instance, DoubleCheck.lazy(userReviewProvider));
    // Same deferral as the user review: the quick tour cleaner is built only if and when the view
    // first calls get on its Lazy.
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
    injectSwipeToRefreshListener(instance, swipeToRefreshListenerProvider.get());
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(DefaultRemoteFilesView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Like every setter below, this overwrites the field unconditionally, so calling it after
   * injectMembers replaces the injected value.
   */
  public static void injectUploadMessageManager(DefaultRemoteFilesView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectChromecastModel(DefaultRemoteFilesView instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  public static void injectUpload(DefaultRemoteFilesView instance, Upload upload) {
    instance.upload = upload;
  }

  @RemoteFilesScreen
  public static void injectDeleteFilesEventTracker(DefaultRemoteFilesView instance,
      DeleteFilesEventTracker deleteFilesEventTracker) {
    instance.deleteFilesEventTracker = deleteFilesEventTracker;
  }

  /**
   * The generic argument ProgressDisplayViewService is part of the binding key, so only a
   * FilesLoadingModel bound with that exact type argument is injected here.
   */
  public static void injectFilesLoadingModel(DefaultRemoteFilesView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectPathProvider(DefaultRemoteFilesView instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  @Gallero
  public static void injectGalleroFeatureAvailability(DefaultRemoteFilesView instance,
      Availability galleroFeatureAvailability) {
    instance.galleroFeatureAvailability = galleroFeatureAvailability;
  }

  /**
   * Separate from the feature check above; the field receives the binding qualified as the Gallero
   * license availability.
   */
  @GalleroLicense
  public static void injectGalleroLicenseAvailability(DefaultRemoteFilesView instance,
      Availability galleroLicenseAvailability) {
    instance.galleroLicenseAvailability = galleroLicenseAvailability;
  }

  public static void injectEncryptedRemoteFilePathPredicate(DefaultRemoteFilesView instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectCachedRemoteFileMgr(DefaultRemoteFilesView instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  @LocalToRemoteFilePath
  public static void injectLocalToRemoteFilePathTransformation(DefaultRemoteFilesView instance,
      Transformation<String, String> localToRemoteFilePathTransformation) {
    instance.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
  }

  @Network
  public static void injectNetworkAvailability(DefaultRemoteFilesView instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  public static void injectUploadExceptionTransformation(DefaultRemoteFilesView instance,
      UploadExceptionTransformation uploadExceptionTransformation) {
    instance.uploadExceptionTransformation = uploadExceptionTransformation;
  }

  /**
   * Stores the Lazy handle itself, not a UserReview; the view must call get to obtain the
   * instance, which is then cached by the handle.
   */
  public static void injectUserReview(DefaultRemoteFilesView instance,
      Lazy<UserReview> userReview) {
    instance.userReview = userReview;
  }

  /**
   * As with the user review, the field holds a Lazy, so the QuickTourCleaner is resolved only on
   * the view's first get.
   */
  public static void injectQtCleaner(DefaultRemoteFilesView instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }

  /**
   * Unlike the two Lazy fields, the listener is resolved eagerly during injectMembers, as the last
   * dependency written.
   */
  public static void injectSwipeToRefreshListener(DefaultRemoteFilesView instance,
      SwipeToRefreshListener swipeToRefreshListener) {
    instance.swipeToRefreshListener = swipeToRefreshListener;
  }
}
