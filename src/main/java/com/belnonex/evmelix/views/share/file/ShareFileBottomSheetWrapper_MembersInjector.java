/*
 * Fills the dependency fields of a ShareFileBottomSheetWrapper through Dagger's MembersInjector
 * contract. Seven providers are held from construction, and injectMembers asks each one for a
 * value and writes it straight into the matching field of the target. Six fields get their object
 * at once, while userReview gets a Lazy wrapper, so UserReview is not built until the wrapper is
 * first asked for it. Each field also has a static setter that needs no injector object.
 */
package com.belnonex.evmelix.views.share.file;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The static setters write instance fields directly, so those fields on
 * ShareFileBottomSheetWrapper must be non-private and reachable from this package.
 */
public final class ShareFileBottomSheetWrapper_MembersInjector implements MembersInjector<ShareFileBottomSheetWrapper> {
  /**
   * Only providers are kept here, not values; nothing is resolved until injectMembers runs, and
   * each run calls get() again.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<UserReview> userReviewProvider;

  public ShareFileBottomSheetWrapper_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<UserReview> userReviewProvider) {
    this.trackerProvider = trackerProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.shareLinkEntityRepositoryProvider = shareLinkEntityRepositoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.userReviewProvider = userReviewProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, passing the same seven providers in
   * the same order.
   */
  public static MembersInjector<ShareFileBottomSheetWrapper> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<UserReview> userReviewProvider) {
    return new ShareFileBottomSheetWrapper_MembersInjector(
        trackerProvider,
        shareLinksManagerProvider,
        messageBuilderFactoryProvider,
        apiClientWrapperProvider,
        shareLinkEntityRepositoryProvider,
        tryCatchExceptionHandlerProvider,
        userReviewProvider);
  }

  @Override
  public void injectMembers(ShareFileBottomSheetWrapper instance) {
    // Providers are called in this order. If one get() throws, the fields set before it stay
    // assigned and the rest keep their old values.
    injectTracker(instance, trackerProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectShareLinkEntityRepository(instance, shareLinkEntityRepositoryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    // DoubleCheck.lazy defers the provider: the first Lazy.get() builds the UserReview, and later
    // calls on the same wrapper return that same object, even across threads.
    injectUserReview(instance, DoubleCheck.lazy(userReviewProvider));
  }

  public static void injectTracker(ShareFileBottomSheetWrapper instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  public static void injectShareLinksManager(ShareFileBottomSheetWrapper instance,
      IShareLinksManager shareLinksManager) {
    instance.shareLinksManager = shareLinksManager;
  }

  /**
   * The qualifier records which MessageBuilderFactory binding this field takes, so the provider
   * passed in must supply the snack-bar-qualified one, not any other.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(ShareFileBottomSheetWrapper instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Marks that the field takes the ApiClientWrapper bound under the Default qualifier, not any
   * other binding of that type.
   */
  @Default
  public static void injectApiClientWrapper(ShareFileBottomSheetWrapper instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectShareLinkEntityRepository(ShareFileBottomSheetWrapper instance,
      ShareLinkEntityRepository shareLinkEntityRepository) {
    instance.shareLinkEntityRepository = shareLinkEntityRepository;
  }

  public static void injectTryCatchExceptionHandler(ShareFileBottomSheetWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  /**
   * Stores the Lazy itself rather than a UserReview, so code in the wrapper must call get() to
   * reach the object, and that first call is what creates it.
   */
  public static void injectUserReview(ShareFileBottomSheetWrapper instance,
      Lazy<UserReview> userReview) {
    instance.userReview = userReview;
  }
}
