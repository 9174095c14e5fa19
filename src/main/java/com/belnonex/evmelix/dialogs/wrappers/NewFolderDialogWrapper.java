/*
 * Shows a dialog that asks for a new folder name under currentPath and creates that folder
 * remotely, optionally as an encrypted folder. showDialog first asks encryptionAvailability
 * whether encryption can be used, then builds the dialog; that answer, the cached directory
 * listing and the path predicates decide whether the encrypted-folder check mark appears. The
 * Create button checks the name locally and, if it passes, calls createFolder, which runs the
 * create-directory gateway off the main thread while a progress dialog is shown.
 * handleOperationResult turns the outcome into a message plus onFailAction, or into
 * onSuccessAction with the folder name. The dialog field and compositeDisposable are shared
 * between showDialog, the button handlers and the dismiss listener.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringLocalizedStrategy;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.core.utils.rx.IoToMainSingleTransformer;
import com.belnonex.evmelix.core.views.stylized.DefaultTextWatcher;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.permission.Teamfolder;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class NewFolderDialogWrapper {
    /**
     * Checked with a strict greater-than, so a name of exactly 247 characters is accepted and one
     * of 248 is rejected.
     */
    private static final int FILE_NAME_MAX_LENGTH = 247;
    private final int titleRes;
    private final int placeholderRes;
    private final String currentPath;
    /**
     * Only passed on to the create-directory gateway factory together with the full new folder
     * path.
     */
    private final Optional<FileInfo> currentDir;
    private final Context context;
    private final ParamAction<String> onSuccessAction;
    private final ParamAction<Throwable> onFailAction;
    @ToastMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    ICustomFonts customFonts;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    EncryptionManager encryptionManager;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> tracker;
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    @Teamfolder
    Predicate<String> teamfolderFilePredicate;
    @Inject
    EvmelixPathProvider pathProvider;
    @Encryption
    @Inject
    RxAvailability encryptionAvailability;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    @Inject
    EncryptedCreateDirectoryGatewayFactory encryptedCreateDirectoryGatewayFactory;
    /**
     * Holds the encryption-availability subscription; it is cleared when the dialog is dismissed,
     * and clear() leaves it usable for a later showDialog call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    /**
     * Assigned in showDialog just before show(); the text watcher and the Create handler read it
     * back through this field.
     */
    private StylizedDialog<StylizedEditTextDialogView> dialog;

    public NewFolderDialogWrapper(String currentPath,
                                  Optional<FileInfo> currentDir,
                                  Context context,
                                  int titleRes,
                                  int placeHolderRes,
                                  ParamAction<String> onSuccessAction,
                                  ParamAction<Throwable> onFailAction) {
        // Fills the @Inject fields first, so they are set before any later call uses them.
        AppComponent.from(context).inject(this);
        this.titleRes = titleRes;
        this.placeholderRes = placeHolderRes;
        this.currentPath = currentPath;
        this.currentDir = currentDir;
        this.context = context;
        this.onSuccessAction = onSuccessAction;
        this.onFailAction = onFailAction;
    }

    private StylizedEditTextDialogView createDialogView(boolean showCheckMark) {
        final StylizedEditTextDialogView editTextDialogView = new StylizedEditTextDialogView(context,
                new StringLocalizedStrategy(""), new StringResLocalizedStrategy(context, placeholderRes));
        editTextDialogView.setTextWatcher(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable str) {
                super.afterTextChanged(str);
                final String folderName = editTextDialogView.getText();
                // Create is enabled for any non-empty text, including whitespace only; whether the
                // name is valid is checked later, in the Create handler.
                dialog.setPositiveButtonEnabled(folderName.length() != 0);
            }
        });

        if (showCheckMark) {
            editTextDialogView.configureCheckMark(0, R.string.encrypted_directory);
        }

        return editTextDialogView;
    }

    // The option is offered only with a root user key, outside team folders (except the public one)
    // and not inside an already encrypted folder
    private boolean showEncryptionCheckBox() {
        // hasUserKey is checked first; the other two checks each do a blocking lookup of
        // currentPath in the remote-file cache.
        return encryptionManager.hasUserKey("root")
                && isEncryptedFolderCanBeCreatedForCurrentPath()
                && !isEncryptedParentFolder();
    }

    private StylizedDialog<StylizedEditTextDialogView> createDialog(boolean showCheckMark) {
        return StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, titleRes))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.create), false, dialog -> {
                    // The checks run in this order and stop at the first failure; a 300-character
                    // name that already exists is reported as existing, not as too long.
                    final String folderName = this.dialog.getCustomView().getText();
                    if (!FileUtils.isValidName(folderName)) {
                        showMessage(context.getString(R.string.illegal_folder_name));
                    } else if (nameAlreadyExist(folderName)) {
                        showMessage(String.format(context.getString(R.string.folder_exist), folderName));
                    } else if (nameIsTooLong(folderName)) {
                        showMessage(context.getString(R.string.folder_name_is_too_long));
                    } else {
                        // The dialog is dismissed only on this branch, so after any failed check
                        // it stays open and the user can edit the name.
                        createFolder(folderName, this.dialog.getCustomView().isChecked());
                        dialog.dismiss();
                        trackEvent(new TrackingEvent.OK());
                    }
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), dialog -> {
                    dialog.dismiss();
                    trackEvent(new TrackingEvent.CANCEL());
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setShowKeyboard(true)
                .setOnDismissListener(dialog -> compositeDisposable.clear())
                .setCustomView(() -> createDialogView(showCheckMark))
                .build(context);
    }

    private boolean nameIsTooLong(String folderName) {
        return folderName.length() > FILE_NAME_MAX_LENGTH;
    }

    private boolean nameAlreadyExist(String folderName) {
        // If currentPath is not in the cache this returns false, and a duplicate is then caught
        // only by the server's CONFLICT error in handleOperationResult.
        final RemoteFileInfo currentFolder = cachedRemoteFileMgr.blockingGetDirFromCache(currentPath);
        return currentFolder != null && Stream
                .of(currentFolder.getChilds())
                .filter(child -> folderName.equals(child.hasDecodedName() ? child.getDecodedName() : child.getName()))
                .count() != 0;
    }

    private boolean isEncryptedFolderCanBeCreatedForCurrentPath() {
        // Allowed when the path is not a team-folder path, or when it is exactly the cached public
        // folder path.
        return !teamfolderFilePredicate.satisfied(currentPath) || pathProvider.getCachePublicFolderPath().equals(currentPath);
    }

    private boolean isEncryptedParentFolder() {
        final RemoteFileInfo currentFolder = cachedRemoteFileMgr.blockingGetDirFromCache(currentPath);
        return currentFolder != null && fileInfoDecorator.isEncryptedFolder(currentFolder);
    }

    public void showDialog() {
                // A failed availability check is turned into false, so the subscriber always
                // receives a value.
                compositeDisposable.add(encryptionAvailability.available()
                .onErrorReturnItem(false)
                .compose(new IoToMainSingleTransformer<>())
                .subscribe(available -> {
                    // Encrypted path: the dialog opens only when encryption is available,
                    // otherwise a message is shown instead. Other paths: the dialog always opens,
                    // with the check mark only if encryption is available and
                    // showEncryptionCheckBox agrees.
                    if (isCurrentPathEncrypted()) {
                        if (available) {
                            dialog = createDialog(showEncryptionCheckBox());
                            dialog.show();
                        } else {
                            showMessage(getString(R.string.encryption_upgrade_account_plan_message));
                        }
                    } else {
                        dialog = createDialog(available && showEncryptionCheckBox());
                        dialog.show();
                    }
                }));
    }

    private boolean isCurrentPathEncrypted() {
        return encryptedRemoteFilePathPredicate.satisfied(currentPath);
    }

    private void trackEvent(TrackingEvent trackingEvent) {
        tracker.trackAction(new TrackingPage.CREATE_FOLDER(), trackingEvent);
    }

    private void createFolder(final String folderName, final boolean isEncrypted) {
        // Adds a separator only when needed: "/docs" and "/docs/" with "Reports" both give
        // "/docs/Reports".
        final String folderPath = currentPath.endsWith(File.separator) ? currentPath + folderName : currentPath + File.separator + folderName;
        final ProgressDialog onlineLoadingProgress = new SafeProgressDialog(context);
        onlineLoadingProgress.setTitle("");
        onlineLoadingProgress.setMessage(context.getString(R.string.loading));
        // The progress dialog is shown before the request and dismissed in both the success and
        // the error callback.
        onlineLoadingProgress.show();
        encryptedCreateDirectoryGatewayFactory
                .create(folderPath, currentDir, isEncrypted, apiClientWrapper)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            onlineLoadingProgress.dismiss();
                            handleOperationResult(folderName, result);
                        },
                        throwable -> {
                            onlineLoadingProgress.dismiss();
                            // The throwable is wrapped in a DomainGatewayResult, so thrown errors
                            // and error results both go through handleOperationResult.
                            handleOperationResult(folderName, new DomainGatewayResult<>(throwable));
                        });
    }

    private void handleOperationResult(String folderName, DomainGatewayResult<RemoteFileInfo> result) {
        if (result.getError() != null) {
            // Only an ApiException carries a specific code; any other error becomes UNKNOWN_ERROR
            // and falls to the default message.
            final ErrorCode errorCode = result.getError() instanceof ApiException ? ((ApiException) result.getError()).getErrorCode() : ErrorCode.UNKNOWN_ERROR;
            switch (errorCode) {
                case FORBIDDEN:
                    showMessage(String.format("%s %s", getString(R.string.access_denied), getString(R.string.write_permission_msg)));
                    break;
                case CONFLICT:
                    showMessage(String.format(context.getString(R.string.folder_exist), folderName));
                    break;
                case INSUFFICIENT_STORAGE:
                    showMessage(context.getString(R.string.cant_create_folder_insufficient_storage));
                    break;
                default:
                    showMessage(context.getString(R.string.cant_create_folder));
                    break;
            }
            // Runs after the message, with the original error; the success action receives only
            // the folder name, not the full path.
            onFailAction.execute(result.getError());
        } else {
            onSuccessAction.execute(folderName);
        }
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    private void showMessage(String text) {
        // Each call builds a new message from the injected @ToastMessage factory.
        messageBuilderFactory.create().setText(text).build(context).show();
    }
}
