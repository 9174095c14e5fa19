/*
 * Fills the three injected fields of FilesImagePreviewLoader from providers. injectMembers asks
 * each provider once, in the order calculator, cache manager, gateway factory, and hands each
 * value to a static setter. The setters write the package-private fields directly, which is why
 * this class has to share the loader's package.
 */
package com.belnonex.evmelix.picture_viewer.image_loader;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesImagePreviewLoader_MembersInjector implements MembersInjector<FilesImagePreviewLoader> {
    /**
     * Providers are held rather than values, so each injectMembers call fetches objects anew
     * unless a provider returns a shared one.
     */
    private final Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider;

    private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

    private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

    public FilesImagePreviewLoader_MembersInjector(Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider, Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider) {
        this.thumbnailSizeCalculatorProvider = thumbnailSizeCalculatorProvider;
        this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
        this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    }

    /**
     * Static factory that does the same as the constructor; the argument order, calculator then
     * cache manager then gateway factory, matches it.
     */
    public static MembersInjector<FilesImagePreviewLoader> create(Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider, Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider) {
        return new FilesImagePreviewLoader_MembersInjector(thumbnailSizeCalculatorProvider, thumbnailCacheManagerProvider, getThumbnailGatewayFactoryProvider);
    }

    @Override
    public void injectMembers(FilesImagePreviewLoader instance) {
        // Each get() is called anew per injection, so injecting two loaders asks every provider
        // twice.
        injectThumbnailSizeCalculator(instance, thumbnailSizeCalculatorProvider.get());
        injectThumbnailCacheManager(instance, thumbnailCacheManagerProvider.get());
        injectGetThumbnailGatewayFactory(instance, getThumbnailGatewayFactoryProvider.get());
    }

    /**
     * Usable alone to set a single field on an existing loader without touching the providers.
     */
    public static void injectThumbnailSizeCalculator(FilesImagePreviewLoader instance, ThumbnailSizeCalculator thumbnailSizeCalculator) {
        instance.thumbnailSizeCalculator = thumbnailSizeCalculator;
    }

    public static void injectThumbnailCacheManager(FilesImagePreviewLoader instance, ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
        instance.thumbnailCacheManager = thumbnailCacheManager;
    }

    public static void injectGetThumbnailGatewayFactory(FilesImagePreviewLoader instance, EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory) {
        instance.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
    }
}
