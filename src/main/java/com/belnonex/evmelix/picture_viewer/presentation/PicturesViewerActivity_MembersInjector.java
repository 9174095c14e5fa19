/*
 * Fills the injectable fields of a PicturesViewerActivity from thirteen providers, one provider
 * per dependency. The static create method is a plain factory over the constructor. The
 * constructor stores the providers without reading them. injectMembers then pulls one value from
 * each provider and assigns it through the static inject helpers. The first three values go to
 * fields declared on base activities, through their own injectors. The remaining ten are set
 * directly on fields of the activity, so those fields must be visible from this package.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has no state beyond the stored providers, so one instance can inject many activities. Each
 * injection calls every provider again.
 */
public final class PicturesViewerActivity_MembersInjector implements MembersInjector<PicturesViewerActivity> {
  /**
   * The providers are not called until injectMembers runs. Whether repeated injections share
   * instances therefore depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * Typed by page and event. Only BaseSpyableActivity's injector consumes it.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  /**
   * The value it supplies is the binding matched by the SnackBarMessage qualifier on the inject
   * helper below.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

  private final Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider;

  private final Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The parameter order must match the argument order in create. A mismatch between two providers
   * of the same type would compile but inject the wrong value.
   */
  public PicturesViewerActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.pictureViewerEventTrackerFactoryProvider = pictureViewerEventTrackerFactoryProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.chromecastModelProvider = chromecastModelProvider;
    this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
    this.clipboardProcessingPredicateProvider = clipboardProcessingPredicateProvider;
    this.taltaFenFilePredicateProvider = taltaFenFilePredicateProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Forwards to the constructor unchanged. It exists so callers can obtain the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<PicturesViewerActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<FolderPermissionLoader> folderPermissionLoaderProvider,
      Provider<ClipboardProcessingPredicate> clipboardProcessingPredicateProvider,
      Provider<TaltaFenFilePredicate> taltaFenFilePredicateProvider,
      Provider<Logger> loggerProvider) {
    return new PicturesViewerActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, pictureViewerEventTrackerFactoryProvider, favoritesControllerProvider, messageBuilderFactoryProvider, fileInfoDecoratorProvider, cachedRemoteFileMgrProvider, chromecastModelProvider, folderPermissionLoaderProvider, clipboardProcessingPredicateProvider, taltaFenFilePredicateProvider, loggerProvider);
  }

  /**
   * Base-class fields are injected first and the activity's own fields after them. Each line calls
   * get on its provider exactly once, so a provider that throws stops the remaining fields from
   * being set.
   */
  @Override
  public void injectMembers(PicturesViewerActivity instance) {
    // Context and error tracker are assigned by the ForceLogoutSupportActivity injector, since
    // those fields belong to that ancestor.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    // The event tracker belongs to the BaseSpyableActivity ancestor, so that ancestor's injector
    // assigns it.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    // From here on every field belongs to PicturesViewerActivity itself and is set by this class's
    // own helpers.
    injectPictureViewerEventTrackerFactory(instance, pictureViewerEventTrackerFactoryProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
    injectClipboardProcessingPredicate(instance, clipboardProcessingPredicateProvider.get());
    injectTaltaFenFilePredicate(instance, taltaFenFilePredicateProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static helper is a single field assignment with no null check. Passing null simply leaves
   * the field null.
   */
  public static void injectPictureViewerEventTrackerFactory(PicturesViewerActivity instance,
      PictureViewerEventTrackerFactory pictureViewerEventTrackerFactory) {
    instance.pictureViewerEventTrackerFactory = pictureViewerEventTrackerFactory;
  }

  public static void injectFavoritesController(PicturesViewerActivity instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  /**
   * The qualifier selects which MessageBuilderFactory binding feeds this field.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(PicturesViewerActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectFileInfoDecorator(PicturesViewerActivity instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCachedRemoteFileMgr(PicturesViewerActivity instance,
      ICachedRemoteFileMgr cachedRemoteFileMgr) {
    instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
  }

  public static void injectChromecastModel(PicturesViewerActivity instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  public static void injectFolderPermissionLoader(PicturesViewerActivity instance,
      FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectClipboardProcessingPredicate(PicturesViewerActivity instance,
      ClipboardProcessingPredicate clipboardProcessingPredicate) {
    instance.clipboardProcessingPredicate = clipboardProcessingPredicate;
  }

  /**
   * A direct assignment like the others, exposed statically so other injectors can reuse it.
   */
  public static void injectTaltaFenFilePredicate(PicturesViewerActivity instance,
      TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  /**
   * The last field injected. By the time it is set, all other fields are already assigned.
   */
  public static void injectLogger(PicturesViewerActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
