/*
 * Fills the six injectable fields of an ExifInfoView from six providers, which are kept by the
 * constructor or by the static create method. On each injectMembers call, every provider's get is
 * called once, and the result is handed to a static setter that writes the matching field on the
 * view. The view ends up with a file info decorator, a title factory, a message builder factory,
 * an event tracker, an image loader and a thumbnail gateway factory. Each static setter can also
 * be used alone to set one field.
 */
package com.belnonex.evmelix.views.exif_info;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExifInfoView_MembersInjector implements MembersInjector<ExifInfoView> {
  /**
   * The provider fields are final and set once in the constructor; values are only taken from them
   * inside injectMembers.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ExifInfoTitleFactory> exifInfoTitleFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  /**
   * The constructor only records the providers, and a null provider goes unnoticed until
   * injectMembers calls get on it.
   */
  public ExifInfoView_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ExifInfoTitleFactory> exifInfoTitleFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.exifInfoTitleFactoryProvider = exifInfoTitleFactoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
  }

  /**
   * A static factory equivalent to the constructor that returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<ExifInfoView> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ExifInfoTitleFactory> exifInfoTitleFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider) {
    return new ExifInfoView_MembersInjector(fileInfoDecoratorProvider, exifInfoTitleFactoryProvider, messageBuilderFactoryProvider, eventTrackerProvider, imageLoaderProvider, getThumbnailGatewayFactoryProvider);
  }

  @Override
  public void injectMembers(ExifInfoView instance) {
    // The six fields are set in this order, one provider get each; if one get throws, the fields
    // set before it keep their values and the ones after it are skipped.
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectExifInfoTitleFactory(instance, exifInfoTitleFactoryProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGetThumbnailGatewayFactory(instance, getThumbnailGatewayFactoryProvider.get());
  }

  /**
   * The setter writes straight to the view's field, which must therefore be reachable from this
   * package; a null argument is stored as is.
   */
  public static void injectFileInfoDecorator(ExifInfoView instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectExifInfoTitleFactory(ExifInfoView instance,
      ExifInfoTitleFactory exifInfoTitleFactory) {
    instance.exifInfoTitleFactory = exifInfoTitleFactory;
  }

  /**
   * The SnackBarMessage qualifier annotation sits on this setter, while the body simply assigns
   * the factory it is given.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(ExifInfoView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEventTracker(ExifInfoView instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * Like the other setters, this one overwrites any earlier value, so calling injectMembers twice
   * replaces every field with fresh provider results.
   */
  public static void injectImageLoader(ExifInfoView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * This is the last of the six setters and assigns the thumbnail gateway factory unchanged, with
   * no checks.
   */
  public static void injectGetThumbnailGatewayFactory(ExifInfoView instance,
      EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory) {
    instance.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
  }
}
