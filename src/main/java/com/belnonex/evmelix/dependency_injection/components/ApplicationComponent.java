/*
 * Root Dagger graph of the app. It is a single @Singleton component configured by
 * ApplicationModule, and it merges every feature interface it extends, so one generated
 * implementation serves all their inject and provision methods. The Builder takes the Application,
 * build() creates the graph, and code holding only a Context reaches that graph through from().
 * Instances created outside Dagger are passed to inject methods to have their @Inject members
 * filled, while provision methods return single bindings to callers that look them up directly.
 */
package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import android.content.Context;

import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.RemoteToLocalFilePath;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity;
import com.belnonex.evmelix.base.EvmeLixApp;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dialogs.DownloadActivity;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.manager.CacheManagerProvider;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.receiver.BootUpReceiver;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.welcome.WelcomeActivity;

import dagger.BindsInstance;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = ApplicationModule.class)
public interface ApplicationComponent extends
        dependencies.AppComponent,
        BackupComponent,
        ChromecastComponent,
        ClipboardComponent,
        EncryptionComponent,
        FavoritesComponent,
        ImportFilesComponent,
        LocalFilesComponent,
        MigrationComponent,
        NavigationPanelComponent,
        NavigationViewComponent,
        PasswordProtectionComponent,
        PdfViewerComponent,
        PictureViewerComponent,
        PlayerComponent,
        SettingsComponent,
        GalleroComponent,
        ShareLinkComponent,
        SearchComponent,
        RemoteFilesComponent,
        TeamFolderComponent,
        AuthorizationComponent,
        PublicFilesComponent,
        NetworkingComponent,
        UploadComponent,
        FlavorDependentComponent,
        UtilsComponent,
        EntityViewComponent,
        ViewsComponent,
        ThumbnailsComponent,
        DatabaseComponent,
        QuickTourComponent {

    /**
     * Works from any Context because it goes through the application context, which must be a
     * EvmeLixApp (whose graph is built by DaggerApplicationComponent) or the cast throws.
     */
    static ApplicationComponent from(Context context) {
        // Calls getAppComponent on every invocation and keeps no reference itself, so callers get
        // whatever graph the application currently returns.
        return (ApplicationComponent) ((EvmeLixApp) context.getApplicationContext()).getAppComponent();
    }

    @dagger.Component.Builder
    interface Builder {
        /**
         * Makes the given Application injectable anywhere in the graph; the generated setter
         * rejects null with NullPointerException because the parameter is not marked nullable.
         */
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }

    void inject(MainActivity mainActivity);

    void inject(StartActivity startActivity);

    void inject(ForceLogoutSupportActivity forceLogoutSupportActivity);

    void inject(BaseSpyableActivity baseSpyableActivity);

    void inject(LogOut logOut);

    void inject(DataProtectionActivity dataProtectionActivity);

    void inject(BootUpReceiver bootUpReceiver);

    void inject(ExifInfoView exifInfoView);

    void inject(WelcomeActivity welcomeActivity);

    void inject(EvmeLixApp evmeLixApp);

    void inject(DownloadActivity downloadActivity);

    void inject(ProgressDisplayViewService progressDisplayViewService);

    void inject(FileObserverService fileObserverService);

    void inject(LoginActivity loginActivity);

    void inject(WebViewActivity webViewActivity);

    /**
     * Controllers passed as BaseCABController get only the members declared on it and on its
     * supertypes.
     */
    void inject(BaseCABController baseCABController);

    void inject(DownloadFileManager downloadFileManager);

    void inject(FileInfoOpenController fileInfoOpenController);

    /**
     * Provision methods like this one let any code that reaches the graph through from(context)
     * fetch the binding without its own inject method; a missing binding fails the Dagger build.
     */
    AutoUploadRepository autoUploadRepository();

    IFileInfoDecorator fileInfoDecorator();

    ICachedRemoteFileMgr cachedRemoteFileMgr();

    PreferenceSettingsManager preferenceSettingsManager();

    // The rewritten generation's remote file cache, read by RemoteFileListController.
    app.remote.api.RemoteResourceService remoteResourceService();

    app.remote.api.ServiceLocator serviceLocator();

    app.fileinfo3.FileInfoRepository fileInfoRepository();

    files.sharing.LibraryRepository libraryRepository();

    RemoteFileInfoCacheMerger remoteFileInfoCacheMerger();

    @RemoteToLocalFilePath
    Transformation<String, String> remoteToLocalFilePathTransformation();

    FileCacheManager fileCacheManager();

    SecureEncryptor secureEncryptor();

    void inject(CacheManagerProvider cacheManagerProvider);
}
