/*
 * Supplies the app-wide Dagger bindings. Each @Provides method tells the graph how to build one
 * type, and Dagger fills the method's parameters from this module, the included modules or
 * injectable classes. Methods marked @Singleton run at most once per component, and their result
 * is shared. Unmarked ones run again for every injection point. Bindings chain: the singleton
 * CacheManager feeds the file cache manager, the temp directory cleaner and the cached file
 * provider. Qualifier annotations such as @Default, @RemoteToLocalFilePath and
 * @LocalToRemoteFilePath keep same-typed bindings apart, for example the two
 * Transformation<String, String> bindings.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;
import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.factory.EvmeLixPendingIntentFactory;
import com.belnonex.evmelix.activity.pending_intents.factory.PendingIntentFactory;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.RemoteToLocalFilePath;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.LocalToRemoteFilePathTransformation;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.background.FileObserverServiceManagerImpl;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDirectoryCreatorImpl;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.bll.FlavorSpecificLogout;
import com.belnonex.evmelix.bll.IFlavorSpecificLogout;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.bll.cached_file_provider.FileInfoCachedFileProvider;
import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.device_sleep.DeviceSleepFactory;
import com.belnonex.evmelix.core.device_sleep.WifiAndCpuSleepFactory;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.dexter.PermissionQueryImpl;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FeaturesLoader;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.oauth.security.algorithm.AesGcmEncryptionAlgorithm;
import com.belnonex.evmelix.core.oauth.security.algorithm.AlgorithmParameterSpecFactoryImpl;
import com.belnonex.evmelix.core.oauth.security.key.AesGcmKeyRepository;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import crypto.AesGcmCipher;
import crypto.GcmIvSpecFactory;
import crypto.cipher.CipherWrapper;
import app.security.keys.KeyMaterialStore;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.CacheEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.core.views.filemanager.entity_view.DefaultExceptionTransformation;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.FavoriteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SharedFilesScreen;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.entity_view.entity_view_display_params_repository.EvmeLixEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.image.loader.GlideCache;
import com.belnonex.evmelix.image.loader.GlideImageLoader;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.manager.CacheManagerImpl;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FileCacheManagerImpl;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.manager.ResourceManagerImpl;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepositoryImpl;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.manager.meta_gateway.CachedMetaGatewayLoaderImpl;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoaderImpl;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleanerImpl;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.cache.CacheProviderFactory;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModelImpl;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceSettingManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The includes list pulls every binding of these modules into any component that installs this
 * one, so a parameter type requested here, such as PidRepository or PathProvider, may be bound in
 * any of them; the same key bound twice across the list fails the graph build.
 */
@dagger.Module(
        includes = {
                AnalitycsModule.class,
                AuthorizationModule.class,
                BackupModule.class,
                ChromecastModule.class,
                ClipboardModule.class,
                DatabaseModule.class,
                EncryptionModule.class,
                EventTrackingModule.class,
                FavoritesModule.class,
                ImportFilesModule.class,
                LocalFilesModule.class,
                MigrationModule.class,
                NavigationPanelModule.class,
                NavigationViewModule.class,
                NetworkingModule.class,
                NotificationsModule.class,
                PdfViewerModule.class,
                PictureViewerModule.class,
                PlayerModule.class,
                GalleroModule.class,
                ShareLinkModule.class,
                StartScreenModule.class,
                ThumbnailsModule.class,
                UploadModule.class,
                UtilsModule.class,
                WelcomeScreenModule.class,
                SearchModule.class,
                SettingsModule.class,
                MessageModule.class,
                LoginScreenModule.class,
                PasswordProtectionModule.class,
                TeamFolderModule.class,
                RemoteFilesScreenModule.class,
                PublicFilesScreenModule.class,
                ViewModule.class,
                ReviewModule.class,
                ActivityScreenNavigationModule.class,
                CacheModule.class,
                QuickTourModule.class,
                GridModule.class,
        }
)
public class ApplicationModule {

    @Provides
    @Singleton
    FolderIndexRepository provideFolderIndexRepository(PathProvider pathProvider) {
        // getCacheFolderPath() is read once, when this singleton is first built, and that value
        // roots the index for the component's lifetime.
        return new FolderIndexRepositoryImpl(pathProvider.getCacheFolderPath());
    }

    @Provides
    @Singleton
    MetaGatewayLoader provideMetaGatewayLoader(@Default ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
        // System::currentTimeMillis is handed over as a clock function, so the loader reads
        // wall-clock time through it whenever it calls it, not once at wiring time.
        return new CachedMetaGatewayLoaderImpl(new GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository), System::currentTimeMillis);
    }

    // Unscoped: every injection point gets a new RemotePermissionManager over whatever the four
    // dependency bindings supply.
    @Provides
    RemotePermissionManager provideRemotePermissionManager(
            EvmelixPathProvider evmelixPathProvider,
            @Default ApiClientWrapper apiClientWrapper,
            PidRepository pidRepository,
            PreferenceSettingsManager preferenceSettingsManager
    ) {
        // The constructor takes the API client first and the path provider third, which is not the
        // order of the method's parameters, so keep arguments matched by type when editing.
        return new RemotePermissionManager(apiClientWrapper, pidRepository, evmelixPathProvider, preferenceSettingsManager);
    }


    @Provides
    IScreenConfiguration provideIScreenConfiguration() {
        return new ScreenConfiguration();
    }

    @Provides
    @Singleton
    PreferenceEntityViewDisplayParamsProvider providePreferenceEntityViewDisplayParamsProvider(Context context, IScreenConfiguration iScreenConfiguration) {
        // Context here is the Application returned by provideContext.
        return new PreferenceEntityViewDisplayParamsProvider(context, iScreenConfiguration);
    }

    @Provides
    @Singleton
    SecureEncryptor provideSecureEncryptor(Context context) {
        // getKey() runs once, when Dagger first needs this singleton; the same encryptor, and so
        // the key that call returned, then serves every later injection, including the
        // session-independent preference model.
        return new SecureEncryptor(new AesGcmEncryptionAlgorithm(new AesGcmKeyRepository(context).getKey(), new AlgorithmParameterSpecFactoryImpl()));
    }

    // The cipher that PreferenceSettingsManager reaches through AppComponent.getFiProvider(); the
    // key material is loaded or created once, when the wrapper is built.
    @Provides
    @Singleton
    CipherWrapper provideCipherWrapper(Context context) {
        // Dagger builds singletons lazily, so any failure in getOrCreateKeyMaterial surfaces at
        // the first injection of CipherWrapper rather than at app start.
        return new CipherWrapper(new AesGcmCipher(new KeyMaterialStore(context).getOrCreateKeyMaterial(), new GcmIvSpecFactory()));
    }

    @Provides
    @Singleton
    ResourceManager provideResourceManager() {
        return new ResourceManagerImpl();
    }

    @Provides
    IFlavorSpecificLogout provideFlavorSpecificLogout(WebtrekEventTracker webtrekEventTracker) {
        return new FlavorSpecificLogout(webtrekEventTracker);
    }

    @Provides
    RemoteFileInfoCacheMerger provideRemoteFileInfoCacheMerger() {
        return new RemoteFileInfoCacheMerger();
    }

    @Provides
    @RemoteToLocalFilePath
    Transformation<String, String> provideRemoteToLocalFilePathTransformation(RemoteToLocalFilePathTransformationProvider transformationProvider) {
        return transformationProvider.get();
    }

    @Provides
    @Singleton
    CacheManager provideCacheManager(EvmelixPathProvider evmelixPathProvider, RemoteFileInfoRepository remoteFileInfoRepository, Supplier<EncryptionUtils> encryptionUtilsSupplier, Provider<IFavoritesController> favoritesControllerProvider, PathUtils pathUtils, PreferenceSettingsManager preferenceSettingsManager, Logger logger) {
        // A separate FolderIndexRepositoryImpl is built here from EvmelixPathProvider's cache
        // path, so it is not the singleton FolderIndexRepository bound above, which reads
        // PathProvider.
        return new CacheManagerImpl(evmelixPathProvider, new CacheProviderFactory(evmelixPathProvider, pathUtils),encryptionUtilsSupplier, new FolderIndexRepositoryImpl(evmelixPathProvider.getCacheFolderPath()), remoteFileInfoRepository, favoritesControllerProvider, pathUtils, preferenceSettingsManager,logger);
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader(Context context) {
        // One Glide-backed loader and cache for the whole component, built on the application
        // context.
        return new GlideImageLoader(new GlideCache(context));
    }

    @Provides
    @Singleton
    FileCacheManager provideFileCacheManager(CacheManager cacheManager, EncryptionManager encryptionManager, Logger logger) {
        // Takes the singleton CacheManager, so this manager shares cache state with the cleaner
        // and cached file provider bindings.
        return new FileCacheManagerImpl(cacheManager, encryptionManager,logger);
    }

    @Provides
    @Default
    Transformation<Throwable, String> provideDefaultExceptionTransformation(Context context) {
        return new DefaultExceptionTransformation(context, R.string.fail);
    }

    @Provides
    @Singleton
    IFeaturesLoader<FeatureLoaderState> provideFeaturesLoader(Context context, @Default ApiClientWrapper apiClientWrapper) {
        // The NetworkStateChangeObserver is created here and passed only to the loader.
        return new FeaturesLoader(new NetworkStateChangeObserver(context), apiClientWrapper);
    }

    @Provides
    TempDirectoryCleaner provideTempDirectoryCleaner(CacheManager cacheManager) {
        return new TempDirectoryCleanerImpl(cacheManager);
    }

    @Provides
    CachedFileProvider<FileInfo> provideCachedFileProvider(CacheManager cacheManager) {
        return new FileInfoCachedFileProvider(cacheManager);
    }

    @Provides
    @Singleton
    PendingIntentFactory providePendingIntentFactory(Context context) {
        return new EvmeLixPendingIntentFactory(context);
    }

    @Provides
    TargetDownloadDirectoryCreator<DocumentFile> provideTargetDownloadDirectoryCreator(EvmelixPathProvider evmelixPathProvider) {
        // The method reference binds this path provider now but calls getCurrentUserFolderPath
        // each time the creator invokes it, so the folder follows whichever user is current at
        // that moment.
        return new TargetDirectoryCreatorImpl(evmelixPathProvider::getCurrentUserFolderPath);
    }

    // The unqualified repository wraps a EvmeLix repository in a caching repository. It builds its
    // own ScreenConfiguration instead of using the IScreenConfiguration binding.
    @Provides
    @Singleton
    EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(Context context, PreferenceSettingsManager preferenceSettingsManager) {
        return new CacheEntityViewDisplayParamsRepository(new EvmeLixEntityViewDisplayParamsRepository(context, new ScreenConfiguration(), preferenceSettingsManager));
    }

    @Provides
    @Singleton
    NavigationPathModel provideNavigationPathModel(Logger logger) {
        return new NavigationPathModel(logger);
    }

    @Provides
    DeviceSleepFactory provideDeviceSleepFactory() {
        return new WifiAndCpuSleepFactory();
    }

    @Provides
    @Singleton
    FileObserverServiceManager provideFileObserverServiceManager(Context context) {
        return new FileObserverServiceManagerImpl(context);
    }

    @Provides
    @Singleton
    PermissionQuery providePermissionQuery() {
        return new PermissionQueryImpl();
    }

    @Provides
    SessionIndependentPreferenceModel provideSessionIndependentPreferenceModel(Context context, @Default ApiClientWrapper apiClientWrapper, SecureEncryptor secureEncryptor, @FavoriteFilesScreen EntityViewDisplayParamsRepository favoriteFilesEntityViewDisplayParamsRepository, @SharedFilesScreen EntityViewDisplayParamsRepository sharedFilesEntityViewDisplayParamsRepository, EntityViewDisplayParamsRepository entityViewDisplayParamsRepository) {
        // The constructor takes the unqualified repository first, then favorites, then shared,
        // which differs from the parameter order, so all three must stay matched by qualifier.
        return new SessionIndependentPreferenceModelImpl(new UserMeGatewayFactoryImpl(apiClientWrapper), new SessionIndependentPreferenceSettingManager(context, secureEncryptor), entityViewDisplayParamsRepository, favoriteFilesEntityViewDisplayParamsRepository, sharedFilesEntityViewDisplayParamsRepository);
    }

    @LocalToRemoteFilePath
    @Provides
    Transformation<String, String> provideLocalToRemoteFilePathTransformation(EvmelixPathProvider evmelixPathProvider) {
        return new LocalToRemoteFilePathTransformation(evmelixPathProvider);
    }

    @Provides
    @Singleton
    QuickTourLoadingEventBus provideQuickTourLoadingEventBus() {
        return new QuickTourLoadingEventBus();
    }

    @Provides
    ICachedRemoteFileMgr provideCachedRemoteFileMgr(CachedRemoteFileMgr cachedRemoteFileMgr) {
        return cachedRemoteFileMgr;
    }

    @Provides
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    IFileInfoDecorator provideFileInfoDecorator(FileInfoDecorator fileInfoDecorator) {
        return fileInfoDecorator;
    }

    @Provides
    FolderPermissionLoader provideFolderPermissionLoader(FolderPermissionLoaderImpl folderPermissionLoader) {
        return folderPermissionLoader;
    }

    @Provides
    QuickTourLoadingEventEmitter provideQuickTourLoadingEventEmitter(QuickTourLoadingEventBus quickTourLoadingEventBus) {
        return quickTourLoadingEventBus;
    }

    @Provides
    QuickTourLoadingEventSubscriber provideQuickTourLoadingEventSubscriber(QuickTourLoadingEventBus quickTourLoadingEventBus) {
        return quickTourLoadingEventBus;
    }
}
