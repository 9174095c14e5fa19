/*
 * Sets PicturePreviewerPresenter's four injected fields (chromecast model, favourites controller,
 * player queue presenter and logger) from Dagger providers. injectMembers fetches each value once
 * per call and assigns it. The public static helpers are also called by
 * FilesPicturesViewerPresenter_MembersInjector for the same inherited fields. The presenter's
 * constructor relies on chromecastModel being set here before it builds PlayerModeModel.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.player.PlayerQueuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicturePreviewerPresenter_MembersInjector implements MembersInjector<PicturePreviewerPresenter> {
  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider;

  private final Provider<Logger> loggerProvider;

  public PicturePreviewerPresenter_MembersInjector(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider,
      Provider<Logger> loggerProvider) {
    this.chromecastModelProvider = chromecastModelProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.mediaPlayerQueuePresenterProvider = mediaPlayerQueuePresenterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PicturePreviewerPresenter> create(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider,
      Provider<Logger> loggerProvider) {
    return new PicturePreviewerPresenter_MembersInjector(chromecastModelProvider, favoritesControllerProvider, mediaPlayerQueuePresenterProvider, loggerProvider);
  }

  /**
   * Runs during ApplicationComponent injection inside the presenter's constructor, so these fields
   * are set before the rest of that constructor runs.
   */
  @Override
  public void injectMembers(PicturePreviewerPresenter instance) {
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectMediaPlayerQueuePresenter(instance, mediaPlayerQueuePresenterProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns directly to the package-visible field. chromecastModel must be non-null for the
   * presenter's constructor and its start and stop methods.
   */
  public static void injectChromecastModel(PicturePreviewerPresenter instance,
      ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  public static void injectFavoritesController(PicturePreviewerPresenter instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectMediaPlayerQueuePresenter(PicturePreviewerPresenter instance,
      PlayerQueuePresenter mediaPlayerQueuePresenter) {
    instance.mediaPlayerQueuePresenter = mediaPlayerQueuePresenter;
  }

  public static void injectLogger(PicturePreviewerPresenter instance, Logger logger) {
    instance.logger = logger;
  }
}
