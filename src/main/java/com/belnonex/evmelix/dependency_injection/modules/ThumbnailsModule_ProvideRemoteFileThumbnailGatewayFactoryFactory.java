/*
 * Builds the RemoteFileThumbnailGatewayFactory from seven dependencies handed to ThumbnailsModule:
 * list and grid thumbnail sizes, the encrypted and cached thumbnail gateway factory,
 * preference-based display parameters, the file-info decorator, the favorites controller and the
 * settings manager. The constructor only stores providers, so creating this object resolves none
 * of the dependencies. They are fetched when get() runs. The module's result is checked for null
 * before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory implements Factory<RemoteFileThumbnailGatewayFactory> {
    private final ThumbnailsModule module;
    /**
     * The list and grid sizes have the same type, Provider<ThumbnailSize>, so the compiler cannot
     * tell them apart. The constructor and create() take the list provider before the grid
     * provider, and swapping those two arguments would silently swap the sizes.
     */
    private final Provider<ThumbnailSize> thumbnailSizeListProvider;
    private final Provider<ThumbnailSize> thumbnailSizeGridProvider;
    /**
     * Supplies the encrypted and cached thumbnail gateway factory, which is passed to the module
     * as its third argument.
     */
    private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;
    private final Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider;
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
    private final Provider<IFavoritesController> favoritesControllerProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    /**
     * Only stores references. No provider is called here, so a provider that would fail does so
     * later, inside get().
     */
    public ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory(ThumbnailsModule module, Provider<ThumbnailSize> thumbnailSizeListProvider, Provider<ThumbnailSize> thumbnailSizeGridProvider, Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider, Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.module = module;
        this.thumbnailSizeListProvider = thumbnailSizeListProvider;
        this.thumbnailSizeGridProvider = thumbnailSizeGridProvider;
        this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
        this.preferenceEntityViewDisplayParamsProvider = preferenceEntityViewDisplayParamsProvider;
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public RemoteFileThumbnailGatewayFactory get() {
        return provideRemoteFileThumbnailGatewayFactory(module, thumbnailSizeListProvider.get(), thumbnailSizeGridProvider.get(), getThumbnailGatewayFactoryProvider.get(), preferenceEntityViewDisplayParamsProvider.get(), fileInfoDecoratorProvider.get(), favoritesControllerProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory create(ThumbnailsModule module, Provider<ThumbnailSize> thumbnailSizeListProvider, Provider<ThumbnailSize> thumbnailSizeGridProvider, Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider, Provider<PreferenceEntityViewDisplayParamsProvider> preferenceEntityViewDisplayParamsProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory(module, thumbnailSizeListProvider, thumbnailSizeGridProvider, getThumbnailGatewayFactoryProvider, preferenceEntityViewDisplayParamsProvider, fileInfoDecoratorProvider, favoritesControllerProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Static path for callers holding already resolved values. The arguments must follow the
     * module method's order, with the list size before the grid size. A null from the module
     * becomes a NullPointerException.
     */
    public static RemoteFileThumbnailGatewayFactory provideRemoteFileThumbnailGatewayFactory(ThumbnailsModule instance, ThumbnailSize thumbnailSizeList, ThumbnailSize thumbnailSizeGrid, EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory, PreferenceEntityViewDisplayParamsProvider preferenceEntityViewDisplayParamsProvider, IFileInfoDecorator fileInfoDecorator, IFavoritesController favoritesController, PreferenceSettingsManager preferenceSettingsManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteFileThumbnailGatewayFactory(thumbnailSizeList, thumbnailSizeGrid, getThumbnailGatewayFactory, preferenceEntityViewDisplayParamsProvider, fileInfoDecorator, favoritesController, preferenceSettingsManager));
    }
}
