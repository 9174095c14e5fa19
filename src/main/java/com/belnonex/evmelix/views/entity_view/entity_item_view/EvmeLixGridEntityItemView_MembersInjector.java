/*
 * Sets eight fields on a grid item view: the seven it shares with the file-info view plus a
 * thumbnail size qualified with @GridItem. Inherited fields are written through the static helpers
 * of the entity and file-info injectors, and the thumbnail size through this class's own helper.
 * As with the file-info injector, create only builds the instance, and every provider is queried
 * each time injectMembers runs.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmeLixGridEntityItemView_MembersInjector implements MembersInjector<EvmeLixGridEntityItemView> {
    /**
     * The first seven providers match the file-info injector's set, so both injectors assign the
     * same inherited fields from the same kinds of sources.
     */
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
    private final Provider<IShareLinksManager> shareLinksManagerProvider;
    private final Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider;
    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;
    private final Provider<FavoritesController> favoritesControllerProvider;
    private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<ThumbnailSize> thumbnailSizeProvider;

    /**
     * Same parameter order as the file-info injector, with the thumbnail size provider appended
     * last.
     */
    public EvmeLixGridEntityItemView_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                     Provider<IShareLinksManager> shareLinksManagerProvider,
                                                     Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
                                                     Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
                                                     Provider<FavoritesController> favoritesControllerProvider,
                                                     Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
                                                     Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
                                                     Provider<ThumbnailSize> thumbnailSizeProvider) {
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.shareLinksManagerProvider = shareLinksManagerProvider;
        this.shouldShowEncryptionIconPredicateProvider = shouldShowEncryptionIconPredicateProvider;
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.thumbnailSizeProvider = thumbnailSizeProvider;
    }

    /**
     * Only forwards to the constructor with the same argument order.
     */
    public static MembersInjector<EvmeLixGridEntityItemView> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                                    Provider<IShareLinksManager> shareLinksManagerProvider,
                                                                    Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
                                                                    Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
                                                                    Provider<FavoritesController> favoritesControllerProvider,
                                                                    Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
                                                                    Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
                                                                    Provider<ThumbnailSize> thumbnailSizeProvider) {
        return new EvmeLixGridEntityItemView_MembersInjector(fileInfoDecoratorProvider, shareLinksManagerProvider,
                shouldShowEncryptionIconPredicateProvider, filesLoadingModelProvider, favoritesControllerProvider,
                getThumbnailGatewayFactoryProvider, preferenceSettingsManagerProvider, thumbnailSizeProvider);
    }

    @Override
    public void injectMembers(EvmeLixGridEntityItemView instance) {
        // The order, from the topmost ancestor down, is the same as in
        // AbstractEvmeLixFileInfoItemView_MembersInjector. The ancestor injector instances are not
        // reused, and each field is set through their static helpers.
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
        // If any get() throws, the fields assigned before it remain set, while the thumbnail size
        // is never assigned.
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(instance, shareLinksManagerProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(instance,
                shouldShowEncryptionIconPredicateProvider.get());
        // File-info fields are written through that injector's public static helpers, because this
        // class has no access to its instance.
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(instance,
                getThumbnailGatewayFactoryProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(instance,
                preferenceSettingsManagerProvider.get());
        // The grid's own field is set last, after every inherited field.
        injectThumbnailSize(instance, thumbnailSizeProvider.get());
    }

    /**
     * The qualifier on this method mirrors the one on the field. Called directly, it accepts any
     * ThumbnailSize, including null, and stores it unchanged.
     */
    @GridItem
    public static void injectThumbnailSize(EvmeLixGridEntityItemView instance, ThumbnailSize thumbnailSize) {
        instance.thumbnailSize = thumbnailSize;
    }
}
