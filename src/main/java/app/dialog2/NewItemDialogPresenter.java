/*
 * Drives the dialog that names and creates a new item under a parent path, optionally encrypted.
 * After construction, observe() checks encryption availability and then decides whether to show
 * the dialog and whether to offer the encryption checkbox. Confirming validates the name against
 * the parent's listing and a length limit, then uploads the joined path behind a progress dialog.
 * The outcome becomes a user message and goes to the error or success callback; the availability
 * subscription is cleared when the dialog is dismissed.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.CompoundButton;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.builder.RequestBuilderProvider;
import app.crypto.EncryptionManager;
import app.di2.AppComponent;
import app.filter4.Predicate;
import app.filter7.ConfigProvider;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.fonts.FontProvider;
import app.evrimex.move.ItemUploader;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.rx.transformers.SingleIoMainTransformer;
import app.storage3.RemoteStorage;
import app.text2.PlainText;
import app.text2.ResourceText;
import app.ui.progress2.SafeProgressDialog;
import app.upload.config.DialogBuilder;
import app.util3.PathUtils;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evmelix.views.stylized.TextWatcherAdapter;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import availability.EncryptionFeatureAvailability;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import session.Result;
import settings.keys.PathProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;
import upload2.UploadSource;

import java.io.File;

/**
 * A controller for the dialog flow.
 */
public class NewItemDialogPresenter {

    // region Fields
    private static final int MAX_FILE_NAME_LENGTH = 247;

    /**
     * Screen state attached to every analytics event this presenter posts.
     */
    private final ScreenState analyticsSource;
    private final int titleResId;
    private final int hintResId;
    private final String parentPath;
    /**
     * Passed unchanged to the uploader with each created path.
     */
    private final app.result.Result uploadTarget;
    private final Context context;
    /**
     * Receives only the bare file name on success, not the joined path.
     */
    private final ValueConsumer successCallback;
    private final ValueConsumer errorCallback;

    private final EncryptedFileFilter shareChecker;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until showCreateDialog builds it; the text watcher and onConfirm read it, so neither
     * can run before the dialog exists.
     */
    private DialogBuilder dialog;

    /**
     * Package-private so NewItemInjector can set them; the constructor reads none of them, they
     * are used from observe() onward.
     */
    FontProvider schedulers;
    ItemUploader uploader;
    ConfigProvider rootChecker;
    EncryptionFeatureAvailability dataSource;
    EncryptionManager settings;
    RequestBuilderProvider notifier;
    PathProvider session;
    Predicate offlineStore;
    SelectionCallback eventBus;
    RemoteStorage fileRepository;
    SafeTaskRunner dialogFactory;
    ApiClientWrapper conflictResolver;
    // endregion

    public NewItemDialogPresenter(ScreenState source, String path, app.result.Result upload,
                                  Context context, int titleRes, int hintRes,
                                  ValueConsumer onSuccess,
                                  ValueConsumer onError) {
        AppComponent.from(context).injectNewItemDialogPresenter(this);
        this.analyticsSource = source;
        this.titleResId = titleRes;
        this.hintResId = hintRes;
        this.parentPath = path;
        this.uploadTarget = upload;
        this.context = context;
        this.successCallback = onSuccess;
        this.errorCallback = onError;
        this.shareChecker = new EncryptedFileFilter(new HiddenPathPredicate());
    }

    // region Dependency readiness
    public void observe() {
        // An error from the availability check counts as unavailable, so in a non-root folder the
        // dialog still opens without the checkbox; the subscription goes into disposables, which
        // onDismiss clears.
        disposables.add(dataSource.isAvailable()
                .onErrorReturnItem(Boolean.FALSE)
                .compose(new SingleIoMainTransformer())
                .subscribe(available -> showCreateDialog((Boolean) available)));
    }
    // endregion

    // region Create item dialog
    private void showCreateDialog(Boolean encryptionAvailable) {
        // At the root, no encryption means no dialog, only an upgrade message; elsewhere the
        // dialog always opens and encryption only decides the checkbox. E.g. root with false shows
        // the message, a subfolder with false opens the dialog without a checkbox.
        if (isRootFolder()) {
            if (encryptionAvailable.booleanValue()) {
                dialog = buildDialog(canCreateHere());
                dialog.show();
            } else {
                showMessage(getString(R.string.encryption_upgrade_account_plan_message));
            }
        } else {
            dialog = buildDialog(encryptionAvailable && canCreateHere());
            dialog.show();
        }
    }

    private boolean canCreateHere() {
        // Gates only the encryption checkbox, not creation: it needs the settings key "root", an
        // editable parent and a parent that is not shared.
        return settings.hasKey("root")
                && isEditable()
                && !isShared();
    }

    private DialogBuilder buildDialog(boolean canEncrypt) {
        // Both button handlers dismiss explicitly, the dismiss listener clears pending
        // subscriptions, and the content supplier creates the input field when the dialog requests
        // it.
        return DialogBuilder.builder(dialogFactory)
                .title(new ResourceText(context, titleResId))
                .positiveButton(new ResourceText(context, R.string.create), false, this::onConfirm)
                .negativeButton(new ResourceText(context, R.string.cancel_btn_title), this::onCancel)
                .buttonColor(R.color.favorites_consent_button)
                .typeface(schedulers.getBoldItalic())
                .cancelable(true)
                .dismissListener(this::onDismiss)
                .content(() -> buildContent(canEncrypt))
                .build(context);
    }

    private CheckableInputField buildContent(boolean canEncrypt) {
        return buildEditText(canEncrypt);
    }

    private CheckableInputField buildEditText(boolean canEncrypt) {
        CheckableInputField editText = new CheckableInputField(context, new PlainText(""),
                new ResourceText(context, hintResId));
        editText.setTextWatcher(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                final String editContent = editText.getText();
                // Enables Create only while the field is non-empty, e.g. typing "a" enables it and
                // deleting it disables it again.
                dialog.setPositiveEnabled(editContent.length() != 0);
            }
        });
        // Without encryption support the field gets no checkbox label or change listener, so no
        // encryption analytics are posted.
        if (canEncrypt) {
            editText.setCheckBoxLabel(0, R.string.encrypted_directory);
            editText.setOnCheckedChangeListener(this::onCheckedChanged);
        }
        return editText;
    }
    // endregion

    // region Dialog events
    private void onConfirm(DialogBuilder builder) {
        // Checks run in order and stop at the first failure, which shows a message and leaves the
        // dialog open: invalid name, then a name already in the parent, then one longer than 247
        // characters.
        final String fileName = ((CheckableInputField)dialog.getContentView()).getText();
        if (!PathUtils.isValidName(fileName)) {
            showMessage(context.getString(R.string.illegal_folder_name));
        } else if (nameExists(fileName)) {
            showMessage(String.format(context.getString(R.string.folder_exist), fileName));
        } else if (isNameTooLong(fileName)) {
            showMessage(context.getString(R.string.folder_name_is_too_long));
        } else {
            // The checkbox state read here decides whether the new item is encrypted.
            uploadFile(fileName, ((CheckableInputField)dialog.getContentView()).isCheckBoxChecked());
            builder.dismiss();
            postEvent(new UseCase.CreateConfirmed());
        }
    }

    private void onCancel(DialogBuilder builder) {
        builder.dismiss();
        postEvent(new UseCase.CreateCancelled());
    }

    private void onDismiss(DialogInterface dialog) {
        // Disposes every subscription held in disposables; the upload subscription is not among
        // them, so it still completes after dismissal.
        disposables.clear();
    }

    private void onCheckedChanged(CompoundButton btn, boolean checked) {
        if (checked) {
            eventBus.update(analyticsSource, new UseCase.EncryptionEnabled());
        } else {
            eventBus.update(analyticsSource, new UseCase.EncryptionDisabled());
        }
    }
    // endregion

    // region Business logic
    private boolean isEditable() {
        // Editable when the offline predicate rejects the parent path, or when the parent is the
        // session root even if the predicate accepts it.
        return !offlineStore.test(parentPath)
                || session.getRootPath().equals(parentPath);
    }

    private boolean nameExists(String fileName) {
        // A parent not found in the repository counts as having no children, so no clash is
        // reported.
        RemoteDir directory = fileRepository.loadItem(parentPath);
        return directory != null && directory.getChildren().stream()
                .filter((file) -> namesMatch(fileName, (FileInfo2) file))
                .count() != 0;
    }

    private static boolean namesMatch(final String name, final FileInfo2 fileInfo) {
        // Compares against the decoded display name when there is one, else the raw name; equals
        // is case-sensitive, so "Docs" does not clash with "docs".
        final String fileName = !fileInfo.hasDecodedName()
                ? fileInfo.getName()
                : fileInfo.getDisplayName();
        return name.equals(fileName);
    }

    private boolean isNameTooLong(String name) {
        // 247 characters pass, 248 fail.
        return name.length() > MAX_FILE_NAME_LENGTH;
    }

    private void uploadFile(final String filename, final boolean encrypt) {
        // Adds a separator only when the parent lacks a trailing one: "/docs" and "/docs/" both
        // become "/docs/new" for "new".
        final String httpFilename = parentPath.endsWith(File.separator)
                ? parentPath + filename
                : parentPath + File.separator + filename;

        // Local progress dialog shadowing the field; both upload callbacks dismiss it before
        // handling the outcome.
        final ProgressDialog dialog = new SafeProgressDialog(context);
        dialog.setTitle("");
        dialog.setMessage(context.getString(R.string.loading));
        dialog.show();
        // Upload work runs on the IO scheduler and its result arrives on the Android main thread,
        // where the dialogs and messages are touched.
        uploader.upload(httpFilename, uploadTarget, encrypt,
                conflictResolver)
                .toObservable()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onUploadResult(dialog, filename, result),
                        error -> onUploadError(dialog, filename, error));
    }

    private void handleError(String uploadingFileName, Result result) {
        // A non-ApiException error maps to UNKNOWN_ERROR and so to the generic cannot-create
        // message; every error still reaches errorCallback after its message.
        if (result.getError() != null) {
            ErrorCode errorCode = result.getError() instanceof ApiException
                    ? ((ApiException) result.getError()).getErrorCode()
                    : ErrorCode.UNKNOWN_ERROR;
            String errorMessage;
            switch (errorCode) {
                case FORBIDDEN:
                    errorMessage = String.format("%s %s", getString(R.string.access_denied), getString(R.string.write_permission_msg));
                    showMessage(errorMessage);
                    break;
                case CONFLICT:
                    showMessage(String.format(context.getString(R.string.folder_exist), uploadingFileName));
                    break;
                case INSUFFICIENT_STORAGE:
                    showMessage(context.getString(R.string.cant_create_folder_insufficient_storage));
                    break;
                default:
                    showMessage(context.getString(R.string.cant_create_folder));
                    break;
            }
            errorCallback.accept(result.getError());
        } else {
            successCallback.accept(uploadingFileName);
        }
    }

    private boolean isRootFolder() {
        return rootChecker.test(parentPath);
    }

    private boolean isShared() {
        FileInfo2 info = fileRepository.pathOf(parentPath);

        return info != null && shareChecker.test(info);
    }
    // endregion

    // region Helpers
    private void showMessage(String text) {
        notifier.builder().setMessage(text).setContext(context).show();
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    private void postEvent(UseCase event) {
        eventBus.update(analyticsSource, event);
    }
    // endregion

    // region Progress dialog callbacks
    private void onUploadResult(ProgressDialog progressDialog, String filename, Result result) {
        progressDialog.dismiss();
        handleError(filename, result);

    }

    private void onUploadError(ProgressDialog progressDialog, String filename, Throwable error) {
        progressDialog.dismiss();
        // Wraps the throwable in a Result so stream failures go through the same message and
        // callback handling as returned results.
        handleError(filename, new Result(error));
    }
    // endregion

}
