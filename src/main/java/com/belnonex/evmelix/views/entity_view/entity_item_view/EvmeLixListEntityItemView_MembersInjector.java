/*
 * Sets the nine injectable fields of an EvmeLixListEntityItemView, each from its own Provider. The
 * providers are given to the constructor or to create and kept for the injector's lifetime. Each
 * injectMembers call asks every provider for one value and passes it to a static setter. Seven of
 * the fields belong to the two base views and are set through their base injectors' public static
 * setters. The last two are assigned through this class's own setters, which other code can call
 * the same way.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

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
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a EvmeLixListEntityItemView from nine providers, one value per
 * field on each injectMembers call.
 */
public final class EvmeLixListEntityItemView_MembersInjector implements MembersInjector<EvmeLixListEntityItemView> {
    /**
     * Each of these providers is asked for a value again on every injectMembers call, so injecting
     * two views calls each get twice.
     */
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

    private final Provider<IShareLinksManager> shareLinksManagerProvider;

    private final Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider;

    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

    private final Provider<FavoritesController> favoritesControllerProvider;

    private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    /**
     * Its value is written straight into the view's playerModel field, so that field must stay
     * visible to this package.
     */
    private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

    private final Provider<ThumbnailSize> thumbnailSizeProvider;

    /**
     * Stores the providers as given without checking them; a null provider only shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public EvmeLixListEntityItemView_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
            Provider<IShareLinksManager> shareLinksManagerProvider,
            Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
            Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<FavoritesController> favoritesControllerProvider,
            Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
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
     * Static entry point with the same parameter order as the constructor; it only constructs, so
     * either route yields the same injector.
     */
    public static MembersInjector<EvmeLixListEntityItemView> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
            Provider<IShareLinksManager> shareLinksManagerProvider,
            Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
            Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<FavoritesController> favoritesControllerProvider,
            Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
            Provider<ThumbnailSize> thumbnailSizeProvider) {
        return new EvmeLixListEntityItemView_MembersInjector(fileInfoDecoratorProvider, shareLinksManagerProvider,
                shouldShowEncryptionIconPredicateProvider, filesLoadingModelProvider, favoritesControllerProvider, getThumbnailGatewayFactoryProvider,
                preferenceSettingsManagerProvider, playerModelProvider, thumbnailSizeProvider);
    }

    /**
     * Fields declared in AbstractEvmeLixEntityItemView are set first, then those of
     * AbstractEvmeLixFileInfoItemView, then this class's own two fields, so base-class members are
     * present before subclass ones.
     */
    @Override
    public void injectMembers(EvmeLixListEntityItemView instance) {
        // Each get call happens right before its setter, so if a provider throws, the fields
        // before it are already set and those after it keep their defaults.
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(instance, shareLinksManagerProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(instance, shouldShowEncryptionIconPredicateProvider.get());
        // These four setters come from AbstractEvmeLixFileInfoItemView's injector, which the
        // share-link view's injector does not call, since that view extends
        // AbstractEvmeLixEntityItemView directly.
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(instance, getThumbnailGatewayFactoryProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
        // The player model and thumbnail size are fields of EvmeLixListEntityItemView itself, so
        // they are assigned directly here rather than through a base injector.
        injectPlayerModel(instance, playerModelProvider.get());
        injectThumbnailSize(instance, thumbnailSizeProvider.get());
    }

    /**
     * Public and static so any injector for this view can set the field without holding providers;
     * it assigns whatever it is given, null included.
     */
    public static void injectPlayerModel(EvmeLixListEntityItemView instance, MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
        instance.playerModel = playerModel;
    }

    @ListItem
    public static void injectThumbnailSize(EvmeLixListEntityItemView instance, ThumbnailSize thumbnailSize) {
        instance.thumbnailSize = thumbnailSize;
    }
}
