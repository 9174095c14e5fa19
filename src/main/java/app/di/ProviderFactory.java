package app.di;

import javax.inject.Provider;
import app.crypto.FileProcessingManager;
import app.di.providers2.LockedFilePredicate;
import app.service2.ServiceRequester;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Provider of FavoriteJobFactory instances.
 */
public final class ProviderFactory implements Provider {
    private final Provider cacheHelperProvider;
    private final Provider fileStorageProvider;
    private final Provider syncQueueProvider;
    private final Provider taskFactoryProvider;
    private final Provider favoritesFeatureGuardProvider;
    private final Provider resourceLockProvider;
    private final Provider controllerProvider;

    public ProviderFactory(Provider cacheHelperProvider, Provider fileStorageProvider, Provider syncQueueProvider, Provider taskFactoryProvider, Provider favoritesFeatureGuardProvider, Provider resourceLockProvider, Provider controllerProvider) {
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

    public static ProviderFactory of(Provider cacheHelperProvider, Provider fileStorageProvider, Provider syncQueueProvider, Provider taskFactoryProvider, Provider favoritesFeatureGuardProvider, Provider resourceLockProvider, Provider controllerProvider) {
        return new ProviderFactory(cacheHelperProvider, fileStorageProvider, syncQueueProvider, taskFactoryProvider, favoritesFeatureGuardProvider, resourceLockProvider, controllerProvider);
    }

    /**
     * Builds the factory directly from already resolved values, keeping the three providers
     * unresolved.
     */
    public static FavoriteJobFactory create(Provider cacheHelper, Provider fileStorage, ServiceRequester syncQueue, Provider taskFactory, LockedFilePredicate favoritesFeatureGuard, FileProcessingManager resourceLock, ApiClientWrapper controller) {
        return new FavoriteJobFactory(cacheHelper, fileStorage, syncQueue, taskFactory, favoritesFeatureGuard, resourceLock, controller);
    }
}
