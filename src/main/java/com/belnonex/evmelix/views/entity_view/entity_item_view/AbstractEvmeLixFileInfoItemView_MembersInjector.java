/*
 * Sets seven dependencies on an existing file-info item view. Three of them are fields declared on
 * the entity item view ancestor and four are declared on the file-info view itself. A caller
 * builds the injector with create, passing one provider per field, then calls injectMembers once
 * per view. Each injectMembers call asks every provider for a value and assigns the values in a
 * fixed order, inherited fields first. The static inject helpers are public, so the grid view's
 * injector sets the same four fields through them without building an instance of this class.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AbstractEvmeLixFileInfoItemView from one provider each.
 * Superclass fields are set through AbstractEvmeLixEntityItemView_MembersInjector, and this
 * class's own four fields through its static helpers.
 */
public final class AbstractEvmeLixFileInfoItemView_MembersInjector implements MembersInjector<AbstractEvmeLixFileInfoItemView> {
    /**
     * One provider per injected field. No value is requested while the injector is built; values
     * are pulled only inside injectMembers.
     */
    private final Provider<FavoritesController> favoritesControllerProvider;
    private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
    private final Provider<IShareLinksManager> shareLinksManagerProvider;
    private final Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider;

    /**
     * Parameters follow injection order (inherited fields first), not the order the fields are
     * declared in. Each provider type is distinct, so passing arguments in the wrong order fails
     * to compile instead of crossing dependencies.
     */
    public AbstractEvmeLixFileInfoItemView_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                           Provider<IShareLinksManager> shareLinksManagerProvider,
                                                           Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
                                                           Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
                                                           Provider<FavoritesController> favoritesControllerProvider,
                                                           Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
                                                           Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.shareLinksManagerProvider = shareLinksManagerProvider;
        this.shouldShowEncryptionIconPredicateProvider = shouldShowEncryptionIconPredicateProvider;
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    /**
     * Only forwards to the constructor, keeping the same parameter order.
     */
    public static MembersInjector<AbstractEvmeLixFileInfoItemView> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                                          Provider<IShareLinksManager> shareLinksManagerProvider,
                                                                          Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider,
                                                                          Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
                                                                          Provider<FavoritesController> favoritesControllerProvider,
                                                                          Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
                                                                          Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new AbstractEvmeLixFileInfoItemView_MembersInjector(fileInfoDecoratorProvider, shareLinksManagerProvider,
                shouldShowEncryptionIconPredicateProvider, filesLoadingModelProvider, favoritesControllerProvider,
                getThumbnailGatewayFactoryProvider, preferenceSettingsManagerProvider);
    }

    @Override
    public void injectMembers(AbstractEvmeLixFileInfoItemView instance) {
        // Every get() happens here at injection time. If a provider throws, the fields assigned
        // before it stay set and the ones after it are left untouched on the view.
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(instance, shareLinksManagerProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(instance,
                                                                                              shouldShowEncryptionIconPredicateProvider.get());
        // The four fields declared on the file-info view are set after the three inherited ones,
        // through this class's own static helpers.
        injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
        injectFavoritesController(instance, favoritesControllerProvider.get());
        injectGetThumbnailGatewayFactory(instance, getThumbnailGatewayFactoryProvider.get());
        injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null model is stored as given. The field
     * must not be private in the view, because this class writes it directly from the same
     * package.
     */
    public static void injectFilesLoadingModel(AbstractEvmeLixFileInfoItemView instance,
                                               FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
        instance.filesLoadingModel = filesLoadingModel;
    }

    /**
     * Same pattern as the other helpers: a direct write into the view's field, callable without an
     * injector instance.
     */
    public static void injectFavoritesController(AbstractEvmeLixFileInfoItemView instance, FavoritesController favoritesController) {
        instance.favoritesController = favoritesController;
    }

    /**
     * Stores the thumbnail gateway factory on the view, and is also used by the grid view's
     * injector.
     */
    public static void injectGetThumbnailGatewayFactory(AbstractEvmeLixFileInfoItemView instance,
                                                        EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory) {
        instance.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
    }

    /**
     * Last field set for a file-info view. The grid injector calls it before setting its own
     * thumbnail size.
     */
    public static void injectPreferenceSettingsManager(AbstractEvmeLixFileInfoItemView instance,
                                                       PreferenceSettingsManager preferenceSettingsManager) {
        instance.preferenceSettingsManager = preferenceSettingsManager;
    }
}
