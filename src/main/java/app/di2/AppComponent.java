/*
 * Gives any code holding a Context the application graph. from and get cast the application object
 * to ComponentProvider2 and return its AppComponent. The caller then either asks for an object
 * (the get... and default... methods, plus finishUploadAction inherited from AppComponentTargets)
 * or passes an object it already built to an inject method, which fills that object's injected
 * members. Because this interface extends AppComponentTargets, one reference reaches both sets of
 * methods. Many methods here are declared again, with the same signature, in AppComponentTargets;
 * Java treats each pair as one method, so the graph implements it once, and deleting it from one
 * interface leaves it in place while the other still declares it.
 */
package app.di2;

import android.content.Context;
import app.dialog2.ActionSheetDialog;
import app.dialog2.AlertDialogPresenter;
import app.dialog2.ChoiceDialog;
import app.dialog2.ConsentDialogPresenter;
import app.dialog2.RequestDialog;
import app.messaging.UndoMessenger;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.migration.model.MigrationReceiver;
import com.belnonex.evmelix.views.player.view.FileTextDetailView;
import folder.validation.RemoteFolderValidator;
import app.ui.selection.FileListAdapter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import crypto.cipher.CipherWrapper;
import injection.ComponentProvider2;
import auth.token.AuthorizationCodeFactory;
import auth.token.RefreshTokenFactory;

/**
 * The application graph as the rewritten screens, views and tasks reach it. It is served by the
 * one graph the app builds (ApplicationComponent, implemented by DaggerApplicationComponent), so
 * both generations' injection targets share one set of bindings. The injection
 * targets whose classes don't compile yet wait in AppComponentTargets.
 */
public interface AppComponent extends AppComponentTargets {

    /**
     * Works from any Context because it goes through the application context, which must provide
     * the component.
     */
    static AppComponent from(Context context) {
        // The cast throws ClassCastException when the Application class does not implement
        // ComponentProvider2. Nothing is cached here, so each call returns whatever
        // getAppComponent hands back at that moment.
        return ((ComponentProvider2) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Alias of from, with the same cast, the same result and the same failure.
     */
    static AppComponent get(Context context) {
        return from(context);
    }

    /**
     * Provision methods like this one and the next two return the bound object on request instead
     * of filling an object the caller already holds.
     */
    PreferenceSettingsManager getPreferenceSettingsManager();

    CipherWrapper getFiProvider();

    /**
     * Returns a factory rather than an injector, so the caller builds the search injector itself
     * with whatever arguments SearchInjector.Factory takes.
     */
    SearchInjector.Factory getSearchFactory();
    /**
     * AppComponentTargets declares this with the same signature. The two declarations are one
     * method, and the same holds for every other inject method repeated between the two
     * interfaces.
     */
    void inject(app.text.LabelPresenter labelPresenter);

    void inject(account.auth.UnusedAppRestrictionController unusedAppRestrictionController);

    /**
     * The Default qualifier selects the ApiClientWrapper bound under that qualifier. An
     * ApiClientWrapper bound without it, or under another qualifier, is a separate binding and is
     * not what this returns.
     */
    @com.belnonex.evmelix.dependency_injection.qualifiers.Default
    com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper defaultApiClientWrapper();

    void inject(com.belnonex.evmelix.views.exif_info.ExifInfoView exifInfoView);

    void inject(com.belnonex.evmelix.base.initializer.AsyncInitializer asyncInitializer);

    void inject(FileListAdapter fileListAdapter);

    void injectNewItemDialogPresenter(app.dialog2.NewItemDialogPresenter newItemDialogPresenter);

    /**
     * The dialog wrappers below are overloads of inject, told apart only by the parameter's static
     * type. A call fills the members Dagger sees on the declared type, so the reference passed
     * must be typed as the wrapper class whose members are wanted.
     */
    void inject(com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper choosePasswordOperationDialogWrapper);

    void inject(app.scan.PasswordEntryPresenter passwordEntryPresenter);

    void inject(com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper logOutMessageDialogWrapper);

    void inject(com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper noFreeSpaceMessageDialogWrapper);


    void inject(com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper shareLinkPasswordDialogWrapper);

    void inject(com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper unsupportedFileMessageDialogWrapper);

    /**
     * LocalFilesGatewayFactory here and RemoteFilesGatewayFactory in AppComponentTargets are
     * separate overloads, so filling one factory does not fill the other.
     */
    void inject(com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory localFilesGatewayFactory);

    void inject(com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory evmeLixPublicFilesViewPlaceholderFactory);

    void inject(com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory evmeLixRemoteFilesViewPlaceholderFactory);

    void inject(com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader);

    void inject(com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView navigationPanelBackupView);

    void inject(com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView stylizedEditTextDialogView);

    /**
     * After filling the instance it was given, Dagger returns that same instance, so the call can
     * be used inline, e.g. return component.injectStylizedButton(button). The other methods that
     * return their parameter type work the same way.
     */
    com.belnonex.evmelix.views.stylized.StylizedButton injectStylizedButton(com.belnonex.evmelix.views.stylized.StylizedButton stylizedButton);

    /**
     * The method is named injectStylizedView but takes a CheckableInputField. The parameter type,
     * not the name, decides which members are filled.
     */
    void injectStylizedView(com.belnonex.evmelix.views.stylized.CheckableInputField checkableInputField);

    com.belnonex.evmelix.views.fab.FabView injectFabView(com.belnonex.evmelix.views.fab.FabView fabView);

    /**
     * The app.dialog2 dialogs each get a distinctly named method instead of an inject overload, so
     * callers bind to these names, and renaming one means updating every call site.
     */
    void injectConsentDialogPresenter(ConsentDialogPresenter consentDialogPresenter);

    void injectActionSheetDialog(ActionSheetDialog actionSheetDialog);

    void injectChoiceDialog(ChoiceDialog choiceDialog);

    void injectRequestDialog(RequestDialog requestDialog);

    void injectAlertDialogPresenter(AlertDialogPresenter alertDialogPresenter);

    void inject(RemoteFolderValidator remoteFolderValidator);

    FileTextDetailView injectFileTextDetailView(FileTextDetailView fileTextDetailView);

    com.belnonex.evmelix.views.player.view.PlayerSourcesView injectPlayerSourcesView(com.belnonex.evmelix.views.player.view.PlayerSourcesView playerSourcesView);

    void injectUndoMessenger(UndoMessenger undoMessenger);

    void inject(RenameDialogWrapper renameDialogWrapper);

    void inject(MigrationReceiver migrationReceiver);

    void inject(com.belnonex.evmelix.backup.BackupReceiver backupReceiver);

    /**
     * ItemViewFactory here and ThumbnailViewFactory below, both in app.view3, reach the graph
     * through separate inject overloads.
     */
    void inject(app.view3.ItemViewFactory itemViewFactory);

    void inject(app.navigation.BackupProgressView backupProgressView);

    void inject(app.navigation.NavigationItemView navigationItemView);

    void inject(com.belnonex.evmelix.widget.actions.share.CopyShareLinkBroadcastReceiver copyShareLinkBroadcastReceiver);

    void inject(com.belnonex.evmelix.views.uploadstatus.HistoryItemView historyItemView);

    void inject(com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView evmeLixListShareLinkEntityItemView);

    void injectShareAction(com.belnonex.evmelix.views.filemanager.screen.share.SharePresenter sharePresenter);

    com.belnonex.evmelix.views.account.AccountView injectAccountView(com.belnonex.evmelix.views.account.AccountView accountView);
    void inject(app.view3.ThumbnailViewFactory thumbnailViewFactory);

    void inject(app.ui.selection.FileSelectionAdapter fileSelectionAdapter);

    com.belnonex.evmelix.activity.WebViewActivity injectWebViewActivity(com.belnonex.evmelix.activity.WebViewActivity webViewActivity);
    void inject(app.pin.PinFragment pinFragment);

    void inject(com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity setPinCodeActivity);

    com.belnonex.evmelix.encryption.presentation.EncryptionInfoView injectEncryptionInfoView(com.belnonex.evmelix.encryption.presentation.EncryptionInfoView encryptionInfoView);

    void injectNotificationSettingsFragment(app.settings.inject.NotificationSettingsFragment notificationSettingsFragment);
    /**
     * Both token-factory injectors repeat declarations in AppComponentTargets. A repeated method
     * must keep a compatible return type in both interfaces, or the merged interface does not
     * compile.
     */
    void injectRefreshTokenFactory(RefreshTokenFactory refreshTokenFactory);

    void injectAuthorizationCodeFactory(AuthorizationCodeFactory authorizationCodeFactory);

    void injectRenameItemPresenter(app.dialog2.RenameItemPresenter renameItemPresenter);

    void inject(app.files.ui2.FileActionFactory fileActionFactory);

    void injectRemoteFiles(com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandler fileManagerActionHandler);

    void injectPublicFilesView(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionDispatcher publicFilesActionDispatcher);

    void inject(com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView editShareLinkDialogView);
    void injectCastControllerDialog(sellero.CastControllerDialog castControllerDialog);

    void inject(com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity encryptionInformationActivity);

    void injectQrScannerActivity(com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity qrScannerActivity);

    void injectRemoteChooser(com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity remoteChooserActivity);

    void injectEntityItemView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemView detailedEntityItemView);

    void injectFileOperationGuard(app.operations.FileOperationGuard fileOperationGuard);


    void injectChangePasswordPresenter(app.dialog2.ChangePasswordPresenter changePasswordPresenter);

    void inject(app.share3.ShareLinkEditView shareLinkEditView);

    void injectShareSheet(share.sheet.ShareSheet shareSheet);

    void inject(app.dialog2.FileSelectionDialog fileSelectionDialog);
    void inject(app.preview2.OverlayPreviewFragment overlayPreviewFragment);

    void inject(app.preview2.PdfPreviewFragment pdfPreviewFragment);

    void inject(app.zoom.ZoomImageView zoomImageView);

    void inject(app.viewer.ViewerPresenterBase viewerPresenterBase);

    /**
     * This inject overload and the next one both take a class named BackupFragment, from
     * app.backup and app.inject.helpers. The fully qualified parameter types decide which fragment
     * a call fills.
     */
    void inject(app.backup.BackupFragment backupFragment);

    void inject(app.inject.helpers.BackupFragment backupFragment);

    /**
     * Fragments named BackupSettingsFragment exist in app.backup.settings (here) and in
     * app.backupsettings and backup.settings (AppComponentTargets). On the merged interface all
     * three are inject overloads, chosen by the argument's static type.
     */
    void inject(app.backup.settings.BackupDetailsFragment backupDetailsFragment);

    void inject(app.backup.settings.BackupSettingsFragment backupSettingsFragment);

    void inject(app.backup.list.BackupListFragment backupListFragment);
    /**
     * The method is named injectEntity but takes a RemoteFileListLoaderFactory.
     * AppComponentTargets declares it too.
     */
    void injectEntity(app.remotefiles.RemoteFileListLoaderFactory remoteFileListLoaderFactory);
}
