/*
 * Builds FileInfoDecorator instances for a Dagger object graph from ten Providers, one per
 * constructor dependency. The constructor and create only store the providers, and nothing is
 * resolved until get() is called. Each get() then pulls one value from every provider and passes
 * them to newInstance, which calls the FileInfoDecorator constructor. Callers that already hold
 * the dependencies can call newInstance directly and skip the providers. The parameter order of
 * create, the constructor and newInstance all follow the decorator's constructor, not the order
 * the fields are declared in.
 */
package com.belnonex.evmelix.dal.decor;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph asks for a FileInfoDecorator through get()
 * and never through the constructor directly.
 */
public final class FileInfoDecorator_Factory implements Factory<FileInfoDecorator> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the names
     * matter for the assignments below, so reordering either list changes nothing.
     */
    private final Provider<DateUtils> dateUtilsProvider;
    private final Provider<EncryptionManager> encryptionManagerProvider;
    private final Provider<FrequentlyUsedBitmapResources> frequentlyUsedBitmapResourcesProvider;
    private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;
    private final Provider<EvmelixPathProvider> pathProvider;
    private final Provider<PidRepository> pidRepositoryProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;
    private final Provider<UploadPathsProvider> uploadPathsProvider;

    /**
     * The constructor only stores the providers and calls none of them. A provider that would fail
     * is therefore not noticed until the first get().
     */
    public FileInfoDecorator_Factory(Provider<EvmelixPathProvider> pathProvider, Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<UploadPathsProvider> uploadPathsProvider, Provider<FrequentlyUsedBitmapResources> frequentlyUsedBitmapResourcesProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<DateUtils> dateUtilsProvider) {
        this.pathProvider = pathProvider;
        this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
        this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.encryptionManagerProvider = encryptionManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.uploadPathsProvider = uploadPathsProvider;
        this.frequentlyUsedBitmapResourcesProvider = frequentlyUsedBitmapResourcesProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.dateUtilsProvider = dateUtilsProvider;
    }

    @Override
    public FileInfoDecorator get() {
        // Every provider is called exactly once per get(), in constructor parameter order. If any
        // provider throws, no decorator is built. Whether two get() calls share the same
        // dependency objects depends on each provider, not on this factory.
        return newInstance(this.pathProvider.get(), this.thumbnailCacheManagerProvider.get(), this.evmelixPathUtilsProvider.get(), this.pidRepositoryProvider.get(), this.encryptionManagerProvider.get(), this.resourceManagerProvider.get(), this.uploadPathsProvider.get(), this.frequentlyUsedBitmapResourcesProvider.get(), this.preferenceSettingsManagerProvider.get(), this.dateUtilsProvider.get());
    }

    /**
     * create is a static equivalent of the constructor and takes the same ten providers in the
     * same order.
     */
    public static FileInfoDecorator_Factory create(Provider<EvmelixPathProvider> pathProvider, Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider, Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<PidRepository> pidRepositoryProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<UploadPathsProvider> uploadPathsProvider, Provider<FrequentlyUsedBitmapResources> frequentlyUsedBitmapResourcesProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<DateUtils> dateUtilsProvider) {
        return new FileInfoDecorator_Factory(pathProvider, thumbnailCacheManagerProvider, evmelixPathUtilsProvider, pidRepositoryProvider, encryptionManagerProvider, resourceManagerProvider, uploadPathsProvider, frequentlyUsedBitmapResourcesProvider, preferenceSettingsManagerProvider, dateUtilsProvider);
    }

    /**
     * Each of the ten parameters has a distinct type, so passing two arguments in the wrong order
     * is a compile error rather than a silent mix-up. Adding a dependency to FileInfoDecorator
     * means extending this parameter list, create, the constructor and get() together.
     */
    public static FileInfoDecorator newInstance(EvmelixPathProvider pathProvider, ThumbnailCacheManager<FileInfo> thumbnailCacheManager, EvmelixPathUtils evmelixPathUtils, PidRepository pidRepository, EncryptionManager encryptionManager, ResourceManager resourceManager, UploadPathsProvider uploadPathsProvider, FrequentlyUsedBitmapResources frequentlyUsedBitmapResources, PreferenceSettingsManager preferenceSettingsManager, DateUtils dateUtils) {
        return new FileInfoDecorator(pathProvider, thumbnailCacheManager, evmelixPathUtils, pidRepository, encryptionManager, resourceManager, uploadPathsProvider, frequentlyUsedBitmapResources, preferenceSettingsManager, dateUtils);
    }
}
