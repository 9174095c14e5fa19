/*
 * Builds FavoriteJobFactory instances for injection as a javax.inject Provider. Its get resolves
 * some dependencies at once and passes others on as providers. of wraps the constructor, and
 * create wraps the FavoriteJobFactory constructor so callers that hold resolved values can skip
 * the providers.
 */
package app.di;

import javax.inject.Provider;
import app.crypto.FileProcessingManager;
import app.di.providers2.LockedFilePredicate;
import app.service2.ServiceRequester;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * The seven providers use the same argument order in the constructor, of, get and create; the raw
 * Provider types let two swapped arguments compile, so keep the order identical everywhere.
 */
public final class ProviderFactory implements Provider {
    private final Provider cacheHelperProvider;
    private final Provider thumbnailCacheCleanerProvider;
    private final Provider filesLoadingModelProvider;
    private final Provider taskFactoryProvider;
    private final Provider favoriteFileLockedPredicateProvider;
    private final Provider fileProcessingManagerProvider;
    private final Provider apiClientWrapperProvider;

    public ProviderFactory(Provider cacheHelperProvider, Provider thumbnailCacheCleanerProvider, Provider filesLoadingModelProvider, Provider taskFactoryProvider, Provider favoriteFileLockedPredicateProvider, Provider fileProcessingManagerProvider, Provider apiClientWrapperProvider) {
        this.cacheHelperProvider = cacheHelperProvider;
        this.thumbnailCacheCleanerProvider = thumbnailCacheCleanerProvider;
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.favoriteFileLockedPredicateProvider = favoriteFileLockedPredicateProvider;
        this.fileProcessingManagerProvider = fileProcessingManagerProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
    }

    @Override
    public FavoriteJobFactory get() {
        // The cache helper, thumbnail cache cleaner and task factory providers are forwarded
        // unresolved, so FavoriteJobFactory decides when to call them. The other four are resolved
        // and cast on every get, and a provider yielding another type throws ClassCastException
        // here.
        return create(this.cacheHelperProvider, this.thumbnailCacheCleanerProvider, (ServiceRequester)this.filesLoadingModelProvider.get(), this.taskFactoryProvider, (LockedFilePredicate)this.favoriteFileLockedPredicateProvider.get(), (FileProcessingManager)this.fileProcessingManagerProvider.get(), (ApiClientWrapper)this.apiClientWrapperProvider.get());
    }

    public static ProviderFactory of(Provider cacheHelperProvider, Provider thumbnailCacheCleanerProvider, Provider filesLoadingModelProvider, Provider taskFactoryProvider, Provider favoriteFileLockedPredicateProvider, Provider fileProcessingManagerProvider, Provider apiClientWrapperProvider) {
        return new ProviderFactory(cacheHelperProvider, thumbnailCacheCleanerProvider, filesLoadingModelProvider, taskFactoryProvider, favoriteFileLockedPredicateProvider, fileProcessingManagerProvider, apiClientWrapperProvider);
    }

    public static FavoriteJobFactory create(Provider cacheHelper, Provider thumbnailCacheCleaner, ServiceRequester filesLoadingModel, Provider taskFactory, LockedFilePredicate favoriteFileLockedPredicate, FileProcessingManager fileProcessingManager, ApiClientWrapper apiClientWrapper) {
        return new FavoriteJobFactory(cacheHelper, thumbnailCacheCleaner, filesLoadingModel, taskFactory, favoriteFileLockedPredicate, fileProcessingManager, apiClientWrapper);
    }
}
