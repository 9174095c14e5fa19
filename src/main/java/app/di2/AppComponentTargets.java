/*
 * Holds most of the graph's injection entry points: members-injection methods for activities,
 * fragments, views, services, dialogs, presenters, tasks, factories and widgets, plus one
 * provision method, finishUploadAction. AppComponent extends this interface, so callers can reach
 * every method here through AppComponent.from(context), and the graph behind it must supply each
 * one. Methods come in three shapes: void inject overloads chosen by parameter type, distinctly
 * named void injectX methods, and injectX methods that return their argument after filling it.
 * Dagger fills the members it finds on the parameter's declared type, so an object passed through
 * a method for a supertype gets only that supertype's injected members.
 */
package app.di2;

import account.auth.UnusedAppRestrictionController;
import app.dialog2.ChangePasswordPresenter;
import app.dialog2.NewItemDialogPresenter;
import app.dialog2.RenameItemPresenter;
import app.download.AbstractUploadTask;
import app.download.DeferredTransferJob;
import app.download.DownloadTask;
import app.download.EditedFileSync;
import app.download5.UploadEditedFileModel;
import app.file.transfer.DocumentImportTask;
import app.file.transfer.FileCopyTask;
import app.file.transfer.FileMoveTask;
import app.filemanager.FileManagerScreen;
import app.filemanager.PagedItemsPresenter;
import app.fileprocessing.FileViewerPresenter;
import app.files.FileDownloadController;
import app.files.model.PreOpenPageFragment;
import app.files.ui.ActivityController;
import app.files.ui2.FileActionController;
import app.files.ui2.FileActionFactory;
import app.folders.FolderSelectionFragment;
import app.help.HelpNavigationView;
import app.image6.ImageRequestBuilder;
import app.operations.FileOperationGuard;
import app.pin.PinFragment;
import app.presenter2.BasePresenter;
import app.preview2.FilePreviewFragment;
import app.preview2.ImagePreviewFragment;
import app.preview2.ImagePreviewFragment2;
import app.preview2.OverlayPreviewFragment;
import app.preview2.PdfPreviewFragment;
import app.remotefiles.RemoteFileListLoaderFactory;
import app.search.SearchNavigation;
import app.settings.CameraUploadSettingsFragment;
import app.settings.SecuritySettingsFragment;
import app.settings.inject.NotificationSettingsFragment;
import app.share3.ShareLinkEditView;
import app.text.LabelPresenter;
import app.ui.selection.FileSelectionAdapter;
import app.upload4.UploadController;
import app.upload5.JobItemView;
import app.upload5.UploadHistoryItemView;
import app.viewer.ImageViewerPresenter;
import app.viewer.ViewerPresenterBase;
import app.widget.upload.ProgressPresenter;
import app.widget.upload.UploadPendingIntentFactory;
import app.zoom.ZoomImageView;
import auth.token.AuthorizationCodeFactory;
import auth.token.RefreshTokenFactory;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.document_provider.file_picker_provider.FilePickerProvider;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.image.loader.GlideModule;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.settings.presentation.SettingsNavigationView;
import com.belnonex.evmelix.views.account.AccountView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourListItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionDispatcher;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesFragment;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactory;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreen;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesView2;
import com.belnonex.evmelix.views.filemanager.screen.remote.EncryptedRemoteView;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandler;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen2;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerView;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerScreen;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerScreen2;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactory;
import com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactory;
import com.belnonex.evmelix.views.filemanager.screen.share.SharePresenter;
import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreen;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView;
import com.belnonex.evmelix.views.player.view.FilePlayerView;
import com.belnonex.evmelix.views.player.view.PlayerScreenView;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView;
import com.belnonex.evmelix.views.upload.EvmeLixUploadProgressDisplayView;
import com.belnonex.evmelix.views.upload.UploadNavigationView;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.belnonex.evmelix.widget.HDAppWidgetProvider;
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;
import app.inject.setters.DelegatingWorkerFactory;
import draterel.CameraUploadInterstitialFragment;
import app.presenter.UploadAction;
import sellero.CastControllerDialog;
import share.sheet.ShareSheet;

/**
 * The members of AppComponent whose types don't compile yet: each moves back into AppComponent as
 * its type comes into the build. The graph (dependencies.AppComponent, ApplicationComponent)
 * offers them all.
 */
public interface AppComponentTargets {

    // app.search.SearchContentFragment and app.filter8.SearchFilterFragment are injected through
    // SearchInjector (ActivityComponentCache); their two lines go there once the fragments compile.

    UploadAction finishUploadAction();

    // The readable generation's views and factories that ask app.di2.AppComponent for their fields;
    // the graph injects them as ApplicationComponent does.

    void inject(com.belnonex.evmelix.dialogs.DownloadActivity downloadActivity);

    /**
     * Dialog wrappers from com.belnonex.evmelix.dialogs.wrappers are split between this interface
     * and AppComponent. All of them are inject overloads on one merged interface, so where each is
     * declared does not change how it is called.
     */
    void inject(com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper newFolderDialogWrapper);

    /**
     * This is the remote counterpart of AppComponent's LocalFilesGatewayFactory injector. The two
     * are separate overloads, so injecting one factory leaves the other's members unset.
     */
    void inject(com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory remoteFilesGatewayFactory);

    /**
     * Grid, list and directory item views each have their own overload. Passing a view under a
     * static type that matches none of them does not compile.
     */
    void inject(com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView evmeLixGridEntityItemView);

    void inject(com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView evmeLixListEntityItemView);

    void inject(com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView evmeLixGridDirectoryEntityItemView);

    /**
     * The paged, default and encrypted file views for favorites, public files and remote files
     * each get their own overload. The view factories listed with them are injected by their own
     * overloads, so injecting a factory does not inject any view it produces.
     */
    void inject(com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView pagedFavoriteFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView defaultPublicFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView encryptedPublicFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView pagedPublicFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory publicFilesViewFactory);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView encryptedRemoteFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView pagedRemoteFilesView);

    /**
     * Event trackers are injected like views. Their injected fields stay unset until inject has
     * been called on the instance.
     */
    void inject(com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker remoteEntityViewEventTracker);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory remoteFilesViewFactory);

    /**
     * The remote picker views and their two factories follow the same one-overload-per-class
     * pattern as the remote and public file views above.
     */
    void inject(com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView defaultRemotePickerFileView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView encryptedRemotePickerFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView pagedRemotePickerFileView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory remotePickerFilesViewFactory);

    void inject(com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory remotePickerPublicFilesViewFactory);

    /**
     * The search file view factory and SearchFilesView are injected directly here.
     */
    void inject(com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory searchFileViewFactory);

    void inject(com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView searchFilesView);

    void inject(com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker shareEntityViewEventTracker);

    void inject(com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView shareFilesView);

    void inject(com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView helpAndFeedBackView);

    void inject(com.belnonex.evmelix.views.navigationpanel.QuotaView quotaView);

    void inject(com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView uploadNavigationPanelItemView);

    /**
     * The two picture info providers are filled, not provided: the graph works on an instance the
     * caller already holds.
     */
    void inject(com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider filesExifInfoProvider);

    void inject(com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider pictureMetaInfoProvider);

    void inject(com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper shareFileBottomSheetWrapper);

    void inject(com.belnonex.evmelix.views.upload.UploadView uploadView);

    void inject(com.belnonex.evmelix.views.uploadstatus.JobListItemView jobListItemView);

    /**
     * The caller hands in a DelegatingWorkerFactory it has already built, so any injected member
     * it reads before this call is still unset. This call must come before the factory is used.
     */
    void inject(DelegatingWorkerFactory delegatingWorkerFactory);

    void inject(com.belnonex.evmelix.receiver.BootUpReceiver bootUpReceiver);

    void inject(com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity uploadLocalFilesActivity);

    /**
     * These declarations repeat AppComponent's token-factory methods with the same signatures, and
     * each pair merges into one method.
     */
    void injectRefreshTokenFactory(RefreshTokenFactory refreshTokenFactory);

    void injectAuthorizationCodeFactory(AuthorizationCodeFactory authorizationCodeFactory);

    /**
     * The move, copy and import tasks are separate overloads. A task class not listed has no
     * injector of its own.
     */
    void inject(FileMoveTask fileMoveTask);

    void inject(FileCopyTask fileCopyTask);

    void inject(DocumentImportTask documentImportTask);

    /**
     * From here most methods carry distinct names such as injectFileManagerScreen, and callers
     * depend on those names.
     */
    void injectFileManagerScreen(FileManagerScreen fileManagerScreen);

    void injectPagedItemsPresenter(PagedItemsPresenter pagedItemsPresenter);

    void injectImagePreviewFragment2(ImagePreviewFragment2 imagePreviewFragment2);

    /**
     * AppComponent declares this method too, as it does PdfPreviewFragment below and several
     * others in this file. Java merges each pair.
     */
    void inject(OverlayPreviewFragment overlayPreviewFragment);

    void inject(PdfPreviewFragment pdfPreviewFragment);

    void injectFilePreviewFragment(FilePreviewFragment filePreviewFragment);

    /**
     * ImagePreviewFragment uses an inject overload, while ImagePreviewFragment2 above uses
     * injectImagePreviewFragment2. The two types are filled independently.
     */
    void inject(ImagePreviewFragment imagePreviewFragment);

    void inject(FileSelectionAdapter fileSelectionAdapter);

    void inject(LabelPresenter labelPresenter);

    void injectFileViewerPresenter(FileViewerPresenter fileViewerPresenter);

    /**
     * The method is named injectEntity but takes a RemoteFileListLoaderFactory, and the parameter
     * type decides which members are filled.
     */
    void injectEntity(RemoteFileListLoaderFactory remoteFileListLoaderFactory);

    void injectFolderSelection(FolderSelectionFragment folderSelectionFragment);

    void inject(ImageViewerPresenter imageViewerPresenter);

    void inject(ViewerPresenterBase viewerPresenterBase);

    void inject(SearchNavigation searchNavigation);

    void inject(PreOpenPageFragment preOpenPageFragment);

    /**
     * injectRaView takes an ActivityController. The name stands as declared, and callers must use
     * it.
     */
    void injectRaView(ActivityController activityController);

    void injectLoginActivity(com.belnonex.evmelix.login.presentation.LoginActivity loginActivity);

    void inject(FileActionController fileActionController);

    void inject(FileActionFactory fileActionFactory);

    void injectFileDownloadController(FileDownloadController fileDownloadController);


    /**
     * Settings fragments get distinctly named injectors whose names need not match the class:
     * injectSettingsItem fills CameraUploadSettingsFragment, and injectSettingsPreference fills
     * SecuritySettingsFragment.
     */
    void injectSettingsItem(CameraUploadSettingsFragment cameraUploadSettingsFragment);


    void injectSettingsPreference(SecuritySettingsFragment securitySettingsFragment);


    void injectChangePasswordPresenter(ChangePasswordPresenter changePasswordPresenter);

    void injectNewItemDialogPresenter(NewItemDialogPresenter newItemDialogPresenter);


    void injectRenameItemPresenter(RenameItemPresenter renameItemPresenter);





    /**
     * A presenter subclass passed here gets only the members Dagger sees on BasePresenter and its
     * supertypes. Members that a subclass adds need a method taking that subclass.
     */
    void injectBasePresenter(BasePresenter basePresenter);

    void injectImageRequestBuilder(ImageRequestBuilder imageRequestBuilder);

    void injectFileOperationGuard(FileOperationGuard fileOperationGuard);

    void injectHelpNavigationView(HelpNavigationView helpNavigationView);

    void inject(UploadPendingIntentFactory uploadPendingIntentFactory);

    void inject(app.share.upload.UploadAndShareScheduler uploadAndShareScheduler);

    void injectToScreen(ProgressPresenter progressPresenter);

    void inject(ShareLinkEditView shareLinkEditView);

    /**
     * The transfer injectors are named without regard to the type they take: injectUploadTask
     * fills EditedFileSync, injectUploadManager fills a DeferredTransferJob and
     * injectUploadProgress fills a DownloadTask.
     */
    void injectUploadTask(EditedFileSync editedFileSync);

    void injectUploadManager(DeferredTransferJob deferredTransferJob);

    void injectUploadProgress(DownloadTask downloadTask);

    /**
     * A concrete task passed through this overload gets only the members declared on
     * AbstractUploadTask and its supertypes.
     */
    void inject(AbstractUploadTask abstractUploadTask);

    void inject(ZoomImageView zoomImageView);

    /**
     * injectJoView fills a JobItemView and injectJoDialog fills an UploadHistoryItemView. The
     * names stand as declared.
     */
    void injectJoView(JobItemView jobItemView);

    void injectJoDialog(UploadHistoryItemView uploadHistoryItemView);

    void inject(UploadController uploadController);

    void inject(UploadEditedFileModel uploadEditedFileModel);

    void injectShareSheet(ShareSheet shareSheet);

    void inject(UnusedAppRestrictionController unusedAppRestrictionController);


    void injectCameraUploadInterstitialFragment(CameraUploadInterstitialFragment cameraUploadInterstitialFragment);


    /**
     * Returns the StartActivity it was given, after filling it, so the call can be used as an
     * expression. The other methods below that return their parameter type work the same way.
     */
    StartActivity injectStartActivity(StartActivity startActivity);

    void injectRemoteTargetOperations(RemoteTargetOperationsActivity remoteTargetOperationsActivity);

    void injectMainNavigator(MainNavigator mainNavigator);

    void inject(MainActivity mainActivity);

    void injectRemoteChooser(RemoteChooserActivity remoteChooserActivity);

    EvmelixReceiverActivity injectEvmelixReceiverActivity(EvmelixReceiverActivity evmelixReceiverActivity);

    PlayerActivity injectPlayerActivity(PlayerActivity playerActivity);

    /**
     * The progress service and the FilePickerProvider are injected after construction, like the
     * activities around them, so their injected members are unset until these calls.
     */
    void injectProgressService(ProgressDisplayViewService progressDisplayViewService);

    void inject(FilePickerProvider filePickerProvider);

    /**
     * Each remote picker piece (screen, container view, sorting factory, dialog screen and
     * factory) has a distinctly named injector, and injecting one does not reach the others.
     */
    void injectRemotePicker(RemotePickerScreen2 remotePickerScreen2);

    void injectRemotePickerList(RemotePickerContainerView remotePickerContainerView);

    void injectRemotePickerSortingFactory(RemotePickerSortingFactory remotePickerSortingFactory);

    void injectRemotePickerDialog(RemotePickerScreen remotePickerScreen);

    void injectRemotePickerFactory(RemotePickerFactory remotePickerFactory);

    void injectShareScreen(ShareScreen shareScreen);

    void injectShareAction(SharePresenter sharePresenter);

    void injectSearchG(SearchViewFactory searchViewFactory);

    /**
     * The remote folder family works the same way: EncryptedRemoteView, FileManagerActionHandler,
     * RemoteFolderScreen2, RemoteNavigationFactory and RemoteFolderScreen each need their own
     * call.
     */
    void injectRemoteDialog(EncryptedRemoteView encryptedRemoteView);

    void injectRemoteFiles(FileManagerActionHandler fileManagerActionHandler);

    void injectRemoteView(RemoteFolderScreen2 remoteFolderScreen2);

    void injectRemoteNavigationFactory(RemoteNavigationFactory remoteNavigationFactory);

    void injectRemoteList(RemoteFolderScreen remoteFolderScreen);

    /**
     * The public files classes mix inject overloads (PublicFilesView2, PublicFilesScreen) with
     * named injectors. The caller must use the form declared for each class.
     */
    void inject(PublicFilesView2 publicFilesView2);

    void injectPublicFilesNavigationFactory(PublicFilesNavigationFactory publicFilesNavigationFactory);

    void inject(PublicFilesScreen publicFilesScreen);

    void injectPublicFilesView(PublicFilesActionDispatcher publicFilesActionDispatcher);

    void injectPublicFilesFragment(PublicFilesFragment publicFilesFragment);

    /**
     * Each of the three quick tour views has its own named injector.
     */
    void injectQuickTourListItemView(QuickTourListItemView quickTourListItemView);

    void injectQuickTourItemView(QuickTourItemView quickTourItemView);

    void injectQuickTourFolderView(QuickTourFolderView quickTourFolderView);

    /**
     * AbstractEntityItemView, BasicEntityItemView, GridEntityItemView and DetailedEntityItemView
     * have separate injectors. A view filled through one of them gets only the members visible on
     * that parameter type, so a class that adds injected members must go through its own method.
     */
    void injectEntityA(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemView abstractEntityItemView);

    void injectEntityView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BasicEntityItemView basicEntityItemView);

    void injectEntityG(GridEntityItemView gridEntityItemView);

    void injectEntityItemView(DetailedEntityItemView detailedEntityItemView);


    /**
     * AppComponent repeats this declaration with the same return type, and the two merge into one
     * method.
     */
    AccountView injectAccountView(AccountView accountView);

    void injectUploadView(UploadNavigationView uploadNavigationView);

    void injectProgressDisplayView(EvmeLixUploadProgressDisplayView evmeLixUploadProgressDisplayView);



    void injectNavigationPanel(NavigationPanelView navigationPanelView);


    /**
     * FilePlayerView, PlayerSourcesView, PlayerScreenView and AudioPlayerView are injected
     * separately. Only PlayerSourcesView's injector returns its argument.
     */
    void injectFilePlayerView(FilePlayerView filePlayerView);

    PlayerSourcesView injectPlayerSourcesView(PlayerSourcesView playerSourcesView);

    void injectPlayerScreen(PlayerScreenView playerScreenView);

    void inject(com.belnonex.evmelix.views.player.view.AudioPlayerView audioPlayerView);

    void injectGlideModule(GlideModule glideModule);

    void injectSettingsNavigationView(SettingsNavigationView settingsNavigationView);

    void injectBackupNavigationView(com.belnonex.evmelix.backup.view.BackupNavigationView backupNavigationView);

    /**
     * Two BackupSettingsFragment classes, from app.backupsettings and backup.settings, and a third
     * in AppComponent are inject overloads on the merged interface. The fully qualified parameter
     * types decide which one a call fills.
     */
    void inject(app.backupsettings.BackupSettingsFragment backupSettingsFragment);

    void inject(backup.settings.BackupSettingsFragment backupSettingsFragment);

    /**
     * Returns the FileObserverService it was given, after filling it.
     */
    FileObserverService injectFileObserverService(FileObserverService fileObserverService);


    /**
     * Onboarding, picture viewer and welcome activities are injected here. The latter two use the
     * returning form.
     */
    void inject(com.belnonex.evmelix.onboarding.OnboardingActivity onboardingActivity);

    PicturesViewerActivity injectPicturesViewerActivity(PicturesViewerActivity picturesViewerActivity);

    WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity);

    /**
     * The widget helper activity and HDAppWidgetProvider each have their own named injector, and
     * filling one does not fill the other.
     */
    void injectWidgetHelper(WidgetHelperActivity widgetHelperActivity);

    void injectAppWidgetProvider(HDAppWidgetProvider hDAppWidgetProvider);

}
