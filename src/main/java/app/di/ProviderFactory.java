package app.di;

import factory.Provider;
import app.crypto.FileProcessingManager;
import app.di.providers2.LockedFilePredicate;
import app.service2.ServiceRequester;
import apiclient.ApiClientWrapper;

/**
 * Provider of FavoriteJobFactory instances.
 */
public final class ProviderFactory implements Provider {
    private final inject.Provider cacheHelperProvider;
    private final inject.Provider fileStorageProvider;
    private final inject.Provider syncQueueProvider;
    private final inject.Provider taskFactoryProvider;
    private final inject.Provider favoritesFeatureGuardProvider;
    private final inject.Provider resourceLockProvider;
    private final inject.Provider controllerProvider;

    public ProviderFactory(inject.Provider cacheHelperProvider, inject.Provider fileStorageProvider, inject.Provider syncQueueProvider, inject.Provider taskFactoryProvider, inject.Provider favoritesFeatureGuardProvider, inject.Provider resourceLockProvider, inject.Provider controllerProvider) {
        this.cacheHelperProvider = cacheHelperProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.syncQueueProvider = syncQueueProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.favoritesFeatureGuardProvider = favoritesFeatureGuardProvider;
        this.resourceLockProvider = resourceLockProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public FavoriteJobFactory get() {
        // Three dependencies are passed on as providers and fetched later by the job factory; the
        // other four are resolved here on every get call.
        return create(this.cacheHelperProvider, this.fileStorageProvider, (ServiceRequester)this.syncQueueProvider.get(), this.taskFactoryProvider, (LockedFilePredicate)this.favoritesFeatureGuardProvider.get(), (FileProcessingManager)this.resourceLockProvider.get(), (ApiClientWrapper)this.controllerProvider.get());
    }

    public static ProviderFactory of(inject.Provider cacheHelperProvider, inject.Provider fileStorageProvider, inject.Provider syncQueueProvider, inject.Provider taskFactoryProvider, inject.Provider favoritesFeatureGuardProvider, inject.Provider resourceLockProvider, inject.Provider controllerProvider) {
        return new ProviderFactory(cacheHelperProvider, fileStorageProvider, syncQueueProvider, taskFactoryProvider, favoritesFeatureGuardProvider, resourceLockProvider, controllerProvider);
    }

    /**
     * Builds the factory directly from already resolved values, keeping the three providers
     * unresolved.
     */
    public static FavoriteJobFactory create(inject.Provider cacheHelper, inject.Provider fileStorage, ServiceRequester syncQueue, inject.Provider taskFactory, LockedFilePredicate favoritesFeatureGuard, FileProcessingManager resourceLock, ApiClientWrapper controller) {
        return new FavoriteJobFactory(cacheHelper, fileStorage, syncQueue, taskFactory, favoritesFeatureGuard, resourceLock, controller);
    }
}
