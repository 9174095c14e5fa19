/*
 * Receives files shared into the app and takes the user through login, onboarding, picking a
 * remote folder and uploading them. onCreate reads the flags from loginStateProvider off the main
 * thread. handleLoginState then picks login, onboarding or startSharing. Each of those screens is
 * started for a result, and onActivityResult builds a chain of five handlers whose callbacks carry
 * the flow forward. The shared entries are resolved again from the launching intent each time they
 * are needed. fileItem and fileSource are set by handleIntent and read later by
 * showRemoteFileBrowser, and every subscription goes into one CompositeDisposable that onDestroy
 * clears.
 */
package com.belnonex.evmelix.activity;

import com.belnonex.evmelix.R;
import app.model.FileInfo2;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.access.Attributes;
import app.activityresult.CancelResultHandler;
import app.activityresult.OkResultHandler;
import app.activityresult.RefreshResultHandler;
import app.activityresult.RemoteChooserResultHandler;
import app.activityresult.UploadTargetResultHandler;
import app.builder.ErrorMessage;
import app.builder.UiState;
import app.di2.AppComponent;
import app.factory.CombinedAccessRestriction;
import app.remote.operation.FileAction;
import app.remote.operation.RemoteTargetOperationsParams;
import app.injection.UploadHandler;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.logging.EventLogger;
import app.messages.BuilderProvider;
import app.migration.EncryptionKeyInitializer;
import app.migration.MigrationRunner;
import app.result.Result;
import app.remote.api.LogSink;
import app.result.ActivityResultChain;
import app.result.ActivityResultHandler;
import app.share.ShareIntentChecker;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;
import app.target.TargetMapper;
import app.upload4.UploadController;
import app.upload7.UploadTarget;
import app.util3.FeatureFlags;
import app.viewpager.DialogController;
import app.ui.WindowController;
import errorhandling.ErrorMessageMapper;
import factory2.FileImportSource;
import localization.LocalizedActivity;
import session.AccountManager;
import share.upload.UploadIntentMapper;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote.UploadData;

import java.util.List;

public class EvmelixReceiverActivity
extends LocalizedActivity {

    /**
     * These fields are package-private so the static setters in EvmelixReceiverInjector can write
     * them. No field initializer reads them, so they may stay null until the injection call in
     * onCreate.
     */
    BuilderProvider actionComponent;
    UploadHandler accountStore;
    MigrationRunner appInitializer;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * getErrorHandler hands this same instance to UploadData for every URI. logEntry and logStart
     * do nothing, so only failures reach the user.
     */
    private final EventLogger errorHandler = new EventLogger(){
        // Used as the duration of every error message this logger builds.
        private final UiState state = new UiState.Progress(5);

        @Override
        public void logEntry(Attributes attributes, String localFilePath, FileInfo2 fileInfo2) {
        }

        @Override
        public void logStart(Attributes attributes) {
        }

        @Override
        public void logError(Attributes attributes, Throwable throwable) {
            // errorMapper turns the throwable into text, and the message is built against the
            // activity. The navigator then receives both the message and the original throwable.
            ErrorMessage errorMessage = EvmelixReceiverActivity.this.actionComponent.getBuilder().create().setText(EvmelixReceiverActivity.this.errorMapper.getErrorMessage(throwable)).setDuration(this.state).build(EvmelixReceiverActivity.this);
            EvmelixReceiverActivity.this.actionComponent.getNavigator().navigate(errorMessage, throwable);
        }
    };
    /**
     * Shared exit for an intent that is not a share: it shows the unsupported-share text and
     * finishes through showErrorAndFinish.
     */
    private final Releasable fallbackAction = () -> this.showErrorAndFinish();
    FeatureFlags loginStateProvider;
    /**
     * Main-looper handler, so messages can be requested from Rx callbacks on any thread and still
     * be shown on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    ErrorMessageMapper errorMapper;
    CombinedAccessRestriction loginStatus;
    RemoteScreenFactory fileBrowserPresenter;
    FileImportSource fileImportSource;
    /**
     * Set in handleIntent from the upload result and read when building UploadData, so it stays
     * null until that result arrives.
     */
    private UploadTarget fileItem;
    private Result fileSource;
    LogSink uploadQueue;
    ShareIntentChecker shareIntentChecker;
    UploadIntentMapper shareIntentResolver;
    EncryptionKeyInitializer syncManager;
    /**
     * Shown when startSharing begins and on every activity result. Dismissed in releaseAndFinish
     * and onDestroy.
     */
    private final DialogController themeController = new DialogController();

    private UploadTarget getFileItem() {
        return this.fileItem;
    }

    public Result getFileSource() {
        return this.fileSource;
    }

    private void setFileItem(UploadTarget uploadTarget) {
        this.fileItem = uploadTarget;
    }

    /**
     * True while loginStatus is not fully restricted. handleLoginState then sends the user to
     * onboarding before any sharing.
     */
    private boolean isOnboardingRequired() {
        return !this.loginStatus.isFullyRestricted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Shown before dispatch. The paths that end in releaseAndFinish dismiss it again.
        this.themeController.show(this, app.fileops.FileAction.DEFAULT);
        // A new chain is built on every result. Each handler holds one callback into this
        // activity, and the chain receives the raw request and result codes.
        this.createActivityResultHandler().handle(this, requestCode, resultCode, intent);
    }

    private void showToast(String msgId) {
        this.mainHandler.post(() -> this.displayMessage(msgId));
    }

    private ActivityResultHandler createActivityResultHandler() {
        ActivityResultHandler[] arr = new ActivityResultHandler[5];
        // A chosen remote folder re-resolves the shared entries and starts the import into that
        // folder.
        arr[0] = new RemoteChooserResultHandler(folder -> this.loadUploadTarget((ChooserItemType) folder));
        arr[1] = new RefreshResultHandler(() -> this.startSharing());
        arr[2] = new CancelResultHandler(() -> this.releaseAndFinish());
        arr[3] = new OkResultHandler(() -> this.openOnboarding());
        // The upload target and directory info go to handleIntent, which stores them before
        // reading the share.
        arr[4] = new UploadTargetResultHandler(result -> this.handleIntent((UploadTargetResultHandler.UploadResult) result));
        return new ActivityResultChain(arr);
    }

    private void startSharing() {
        // Migrations and the encryption-key import run before any shared content is read.
        this.appInitializer.runMigrations();
        this.syncManager.importEncryptionKey();
        this.themeController.show(this, app.fileops.FileAction.DEFAULT);
        // Any intent the checker rejects ends the activity with the unsupported-share message.
        if (this.shareIntentChecker.isShareIntent(this.getIntent())) {
            this.loadSharedFiles(this.getIntent());
        } else {
            this.fallbackAction.release();
        }
    }

    private void displayMessage(String text) {
        // Built against the application context rather than the activity, because several callers
        // finish the activity right after posting.
        this.actionComponent.getBuilder().create().setText(text).build(new ContextWrapper(this).getApplicationContext()).show();
    }

    private void displayNotice(String text) {
        // Works like displayMessage but passes UiState.LOADING as the duration.
        this.actionComponent.getBuilder().create().setText(text).setDuration(UiState.LOADING).build(new ContextWrapper(this).getApplicationContext()).show();
    }

    private void postMessage(String text) {
        this.mainHandler.post(() -> this.displayNotice(text));
    }

    private void forwardToUpload(ChooserItemType folder, List shareEntries) {
        this.startImport(folder, shareEntries);
    }

    private void showErrorAndFinish() {
        this.showToast(this.getString(R.string.unsupported_share_intent));
        this.releaseAndFinish();
    }

    private void loadSharedFiles(Intent intent) {
        // No scheduler is set here, so the callbacks run on whatever thread uploadFromIntent emits
        // on. The posting helpers move the messages to the main thread.
        this.disposables.add(this.shareIntentResolver.uploadFromIntent(intent).subscribe(entries -> this.handleSharedList((List) entries), error -> this.logListError(error)));
    }

    private void showMessageAndFinish(String text) {
        this.postMessage(text);
        this.releaseAndFinish();
    }

    private void showCopyDialog(List shareeList) {
        // UploadController gets the account store and two outcomes: entries to show in the remote
        // browser, or a text to post before finishing.
        new UploadController(this, this.accountStore, entries -> this.showRemoteFileBrowser((List) entries), text -> this.showMessageAndFinish((String) text)).upload(shareeList);
    }

    private void loadUploadTarget(ChooserItemType folder) {
        // Entries are resolved again from the launching intent, because the list from
        // loadSharedFiles is not kept.
        this.disposables.add(this.shareIntentResolver.uploadFromIntent(this.getIntent()).subscribe(shareEntries -> this.forwardToUpload(folder, (List) shareEntries), error -> this.logSubscribeError(error)));
    }

    private void onSelectionFinished(Integer n) {
        this.releaseAndFinish();
    }

    private void handleLoginError(Throwable throwable) {
        this.showToast(this.getString(R.string.login_connection_error));
        this.finish();
    }

    private void startImport(ChooserItemType destination, List entries) {
        // The params describe an IMPORT of the entries into the mapped destination under path "/".
        // They are written to uploadQueue before the operations screen starts for request 5001.
        this.uploadQueue.write(new RemoteTargetOperationsParams(FileAction.IMPORT, new TargetMapper().map(destination), "/", entries));
        this.startActivityForResult(RemoteTargetOperationsActivity.createIntent(this), 5001);
    }

    private void logSubscribeError(Throwable throwable) {
        Log2.debugWithException(this.getClass().getSimpleName(), throwable);
        this.showErrorAndFinish();
    }

    private void openOnboarding() {
        // Request code 5003. The result returns through the handler chain in onActivityResult.
        this.startActivityForResult(OnboardingActivity.createResultIntent(this), 5003);
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels pending subscriptions, so no callback runs against the destroyed
        // activity.
        this.disposables.clear();
        this.themeController.dismiss();
        super.onDestroy();
    }

    private void logListError(Throwable throwable) {
        Log2.debugWithException(this.getClass().getSimpleName(), throwable);
        this.showErrorAndFinish();
    }

    private void handleSharedList(List items) {
        // An empty share list ends with the files_empty_share message instead of opening the
        // chooser for request 5002.
        if (!items.isEmpty()) {
            this.openRemoteChooser(items);
        } else {
            this.showToast(this.getString(R.string.files_empty_share));
            this.releaseAndFinish();
        }
    }

    private void openRemoteChooser(List items) {
        this.startActivityForResult(RemoteChooserActivity.createIntent(this, items), 5002);
    }

    private void releaseAndFinish() {
        // The controller is dismissed before finishing, so it does not outlive the activity's
        // window.
        this.themeController.dismiss();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.from(this).injectEvmelixReceiverActivity(this);
        new WindowController(this.getWindow()).setStatusBarColor(0);
        // After recreation from saved state, the login check and its subscription are not
        // repeated.
        if (savedInstanceState != null) {
            return;
        }
        // Flags are read on the io scheduler and delivered on the main thread. A failure shows the
        // connection-error message and finishes.
        this.disposables.add(this.loginStateProvider.getFlags().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(flag -> this.handleLoginState((FeatureFlags.FlagPair) flag), throwable -> this.handleLoginError((Throwable) throwable)));
    }

    private void handleLoginState(FeatureFlags.FlagPair loginFlags) {
        // When no flag is enabled, the case is treated the same as a connection error.
        if (loginFlags.anyEnabled()) {
            if (!AccountManager.getInstance().getSession().isActive()) {
                // With an inactive session, login opens for request 6000 and the must-log-in
                // message is posted.
                this.startActivityForResult(LoginActivity.createIntent(this, LoginActivity.LaunchTarget.RECEIVER_ACTIVITY), 6000);
                this.showToast(this.getString(R.string.must_log_in_to_upload));
            } else if (this.isOnboardingRequired()) {
                this.openOnboarding();
            } else {
                this.startSharing();
            }
        } else {
            this.showToast(this.getString(R.string.login_connection_error));
            this.finish();
        }
    }

    private void logCopyError(Throwable throwable) {
        Log2.debugWithException(this.getClass().getSimpleName(), throwable);
        this.showErrorAndFinish();
    }

    private void handleIntent(UploadTargetResultHandler.UploadResult intent) {
        // Both values are stored for showRemoteFileBrowser, which runs later by way of
        // showCopyDialog.
        this.setFileItem(intent.target);
        this.setFileSourceResult(intent.dirInfo);
        if (this.shareIntentChecker.isShareIntent(this.getIntent())) {
            // Here the intent goes through fileImportSource on the io scheduler, and the resulting
            // list goes to the copy dialog on the main thread.
            this.disposables.add(this.fileImportSource.routeIntent(this.getIntent()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> this.showCopyDialog((List) list), error -> this.logCopyError(error)));
        } else {
            this.fallbackAction.release();
        }
    }

    private void showRemoteFileBrowser(List entries) {
        // Progress goes to showProgress. Completion goes to onSelectionFinished, which ignores the
        // count and finishes.
        UploadData uploadData = new UploadData(this.getFileItem(), entries, uri -> this.getErrorHandler(uri), this.getFileSource(), p -> this.showProgress(p), completed -> this.onSelectionFinished((Integer) completed));
        this.fileBrowserPresenter.createScreen(uploadData, this).startUpload();
    }

    private void showProgress(int percent) {
        // For example, a percent of 40 fills the format argument of
        // incoming_files_snackbar_message with 40.
        this.showToast(String.format(this.getString(R.string.incoming_files_snackbar_message), percent));
    }

    private EventLogger getErrorHandler(Uri uri) {
        // The URI is ignored; every file shares the one errorHandler.
        return this.errorHandler;
    }

    public void setFileSourceResult(Result result) {
        this.fileSource = result;
    }
}
