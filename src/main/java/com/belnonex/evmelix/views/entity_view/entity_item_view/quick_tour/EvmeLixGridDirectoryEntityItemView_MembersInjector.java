/*
 * Fills the injectable fields of a grid directory item view from nine providers, acting as a
 * Dagger MembersInjector. The constructor and the static create factory only store the providers.
 * Nothing is fetched until injectMembers runs for a given view. That call pulls one value from
 * each provider and assigns it in order: first the fields handled by the entity-view base
 * injector, then those of the file-info base injector, then this view's own player model and
 * thumbnail size.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixFileInfoItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmeLixGridDirectoryEntityItemView_MembersInjector implements MembersInjector<EvmeLixGridDirectoryEntityItemView> {
  /**
   * This provider and the next two feed the helpers of
   * AbstractEvmeLixEntityItemView_MembersInjector in injectMembers.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider;

  /**
   * This provider and the next three feed the helpers of
   * AbstractEvmeLixFileInfoItemView_MembersInjector.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * The last two providers feed this class's own helpers, which fill the view's playerModel and
   * thumbnailSize.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  /**
   * Only stores the providers. Every parameter is a Provider of a distinct type, and Provider
   * types are invariant, so passing them in the wrong order fails to compile instead of injecting
   * the wrong value.
   */
  public EvmeLixGridDirectoryEntityItemView_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.shouldShowEncryptionIconPredicateProvider = shouldShowEncryptionIconPredicateProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.playerModelProvider = playerModelProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no logic of its own.
   */
  public static MembersInjector<EvmeLixGridDirectoryEntityItemView> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    return new EvmeLixGridDirectoryEntityItemView_MembersInjector(
        fileInfoDecoratorProvider, 
        shareLinksManagerProvider, 
        shouldShowEncryptionIconPredicateProvider, 
        filesLoadingModelProvider, 
        favoritesControllerProvider, 
        getThumbnailGatewayFactoryProvider,
        preferenceSettingsManagerProvider, 
        playerModelProvider, 
        thumbnailSizeProvider);
  }

  @Override
  public void injectMembers(EvmeLixGridDirectoryEntityItemView instance) {
    // Each get() is called once per injected view, so whether views share an instance depends on
    // how each provider is bound.
    AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(instance, shareLinksManagerProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(instance, shouldShowEncryptionIconPredicateProvider.get());
    AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(instance, getThumbnailGatewayFactoryProvider.get());
    AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // This assignment happens during the view constructor's call to inject, which comes before the
    // player overlay that needs playerModel is created.
    injectPlayerModel(instance, playerModelProvider.get());
    injectThumbnailSize(instance, thumbnailSizeProvider.get());
  }

  public static void injectPlayerModel(EvmeLixGridDirectoryEntityItemView instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    // Direct assignment works because the view's injected fields are package-private and this
    // class is in the same package.
    instance.playerModel = playerModel;
  }

  /**
   * Carries the same ListItem qualifier as the view's thumbnailSize field, so the size bound for
   * list items is the one injected.
   */
  @ListItem
  public static void injectThumbnailSize(EvmeLixGridDirectoryEntityItemView instance,
      ThumbnailSize thumbnailSize) {
    instance.thumbnailSize = thumbnailSize;
  }
}
