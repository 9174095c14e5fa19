/*
 * Lets the user pick a target folder, from either the remote files tree or the team folders tree,
 * for a copy, move, share, import or auto-upload action, and returns the chosen folder to the
 * caller as an activity result. onCreate reads the action parameters from stateStorage, finishes
 * as cancelled if there are none, and lets actionHandler build the operation, the target validator
 * and the picker for them. It then builds the ScreenController from those pieces. Each path change
 * is run through the validator on an IO thread, and the result is applied on the main thread,
 * either as a loading state or as a one-time snackbar. Confirming a folder puts its resolved path
 * into the result intent, and onSaveInstanceState writes the parameters back so a recreated
 * activity can find them again.
 */
package com.belnonex.evmelix.activity.filebrowser;

import app.activitycallbacks.PoolCache;
import app.activitycallbacks.PoolOwner;

import app.crypto.EncryptionManager;

import app.model.FileInfo2;

import folder.validation.AsyncEncryptionValidator;
import folder.validation.ConditionalValidator;
import folder.validation.DirectoryValidator;
import folder.validation.EncryptionValidator;
import folder.validation.RemoteFolderValidator;
import folder.validation.TransferValidator;
import folder.validation.ValidationResult;

import app.encrypt.filter.EncryptionEnabledFilter;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ActivityResultChain;
import app.result.ActivityResultHandler;
import app.permissions.AppSettingsOpener;
import query.attributes.AndroidEnvironment;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import ui.callback.SelectionCallback;
import app.di2.AppComponent;
import app.encryption.EncryptionMessagePresenter;
import app.picker.factory.FilePickerProvider2;
import app.picker.factory.PickerScreenFactory;
import app.picker.factory.RemotePickerProvider;
import app.functional.impl.EmptyListener;
import dagger.Lazy;
import app.model3.Item;
import app.encryption.keyimport.KeyImportModelImpl;
import settings.keys.PathProvider;
import app.lifecycle2.Transformer;
import app.lifecycle2.ValueConsumer;
import localization.LocalizedActivity;
import app.log.Log2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import path.mapping.PrefixPathMapper;
import app.view.Navigator;
import operation.AutoUploadOperation;
import operation.CopyOperation;
import operation.MoveOperation;
import operation.OperationFactory;
import operation.SimpleOperation;
import app.remote.operation.FileAction;
import app.remote.operation.RemoteTargetOperationsParams;
import app.remote.operation.SourceType;
import app.path2.BasePathResolver;
import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import picker.PickerResultListener;
import navigation.SearchScreenNavigationViewFactory;
import navigation.ViewContainer;
import app.activityresult.QRScannerResultHandler;
import app.result.Result;
import io.reactivex.rxjava3.schedulers.Schedulers;
import screen.ScreenController;
import app.remote.api.LogSink;
import app.storage3.RemoteStorage;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;
import app.renmebex.RenmeBexObservableFactory;
import app.upload7.UploadTarget;
import app.ui.WindowController;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RemoteTargetOperationsActivity extends LocalizedActivity implements RemotePickerContainer, Navigator, PickerResultListener, PoolOwner, ViewContainer
{

    /**
     * What the picked target folder is for.
     */
    public enum Type {
        COPY,
        MOVE,
        SHARE,
        IMPORT,
        AUTO_UPLOAD_FOLDER_PICKER
    }

    /**
     * Which tree the target folder is picked from.
     */
    public enum Source {
        REMOTE_FILES,
        TEAM_FOLDERS
    }


    /**
     * Request code used when launching QRScannerActivity; onActivityResult passes every result,
     * whatever its code, to a chain that holds QRScannerResultHandler.
     */
    private static final int KEY_IMPORT_REQUEST_CODE = 9000;
    /**
     * Extra keys for the result intent; RESULT_URI and RESULT_PATH receive the same resolved
     * string, and only RESULT_PATH and RESULT_UPLOAD_TARGET have static readers in this class.
     */
    private static final String RESULT_DIR_INFO = "RESULT_DIR_INFO";
    private static final String RESULT_URI = "RESULT_URI";
    private static final String RESULT_PATH = "RESULT_PATH";
    private static final String RESULT_UPLOAD_TARGET = "RESULT_UPLOAD_TARGET";

    /**
     * Package-private and non-final so that RemoteTargetOperationsInjector, in the same package,
     * can assign them; onCreate reads them right after AppComponent injection.
     */
    SelectionCallback disposables;
    EncryptionManager navigator;
    RemoteStorage remotePath;
    Lazy remoteFilesProvider;
    Lazy taltaFenProvider;
    PermissionsController permissionRequester;
    RemotePickerProvider.Factory remoteFilesFactory;
    LogSink stateStorage;
    PathProvider accountStore;
    PoolCache viewHolderProvider;
    FilePickerProvider2.Factory taltaFenFactory;
    EncryptionMessagePresenter lifecycleRegistrar;
    RequestBuilderProvider dialogs;
    RenmeBexObservableFactory eventSource;

    /**
     * Assigned only by actionHandler in onCreate, and must be set before the ScreenController is
     * built, because the builder and the validation flow read them.
     */
    private OperationFactory screenFactory;
    private PickerScreenFactory pathHelper;
    private SearchScreenNavigationViewFactory pickerState;
    private Result currentSession;
    private ScreenController screenController;
    private TransferValidator transferOperation;
    private ActivityResultChain activityResultHandler;
    private KeyImportModelImpl lifecycleObserver;
    /**
     * Folder for which the last failure snackbar was shown, so that repeated validation of that
     * same folder does not show the alert again.
     */
    private String lastErrorPath;
    private final UiState snackbarDuration = new UiState.Progress(5);
    /**
     * Two separate containers: subscriptions holds RxJava 3 validation work and is cleared in
     * onDestroy, while lifecycleSubscriptions holds the RxJava 2 synced-folder stream and is
     * cleared in onStop.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final io.reactivex.disposables.CompositeDisposable lifecycleSubscriptions = new io.reactivex.disposables.CompositeDisposable();

    // Sets up the operation, the target validator and the picker screen for the requested action and source
    private final ValueConsumer actionHandler = new ValueConsumer()
    {
        @Override
        public void accept(Object arg)
        {
            handle((RemoteTargetOperationsParams) arg);
        }

        public void handle(RemoteTargetOperationsParams params)
        {
            // Each action gets its own operation and validator chain; createOperation is called
            // once per use, so every validator receives its own Transformer instance.
            // AUTO_UPLOAD_FOLDER_PICKER is the only case not wrapped in RemoteFolderValidator.
            switch (params.getType())
            {
                case COPY:
                    screenFactory = new CopyOperation();
                    transferOperation = new RemoteFolderValidator(
                            RemoteTargetOperationsActivity.this,
                            createOperation(params),
                            new EncryptionValidator(
                                    new EncryptionEnabledFilter(navigator),
                                    remotePath,
                                    createOperation(params)));
                    break;
                case MOVE:
                    screenFactory = new MoveOperation();
                    transferOperation = new RemoteFolderValidator(
                            RemoteTargetOperationsActivity.this,
                            createOperation(params),
                            new DirectoryValidator(
                                    new EncryptionEnabledFilter(navigator),
                                    remotePath,
                                    createOperation(params)));
                    break;
                case SHARE:
                    screenFactory = new SimpleOperation();
                    transferOperation = new RemoteFolderValidator(
                            RemoteTargetOperationsActivity.this,
                            createOperation(params),
                            new ConditionalValidator(
                                    remotePath,
                                    createOperation(params),
                                    new AsyncEncryptionValidator(remotePath, createOperation(params))));
                    break;
                case IMPORT:
                    screenFactory = new SimpleOperation();
                    transferOperation = new RemoteFolderValidator(
                            RemoteTargetOperationsActivity.this,
                            createOperation(params),
                            new AsyncEncryptionValidator(remotePath, createOperation(params)));
                    break;
                case AUTO_UPLOAD_FOLDER_PICKER:
                    screenFactory = new AutoUploadOperation();
                    transferOperation = new AsyncEncryptionValidator(remotePath, createOperation(params));
                    break;
                default:
                    // An action value not listed here stops onCreate with an exception instead of
                    // leaving screenFactory null.
                    throw new RuntimeException("Unknown value " + params.getType());
            }
            // The source decides both the picker factory, which is given the chosen operation's
            // permission checker, and which lazy provider supplies the navigation view; the second
            // switch needs the first to have set screenFactory.
            switch (params.getSource())
            {
                case REMOTE_FILES:
                    pathHelper = remoteFilesFactory.create(screenFactory.getPermissionChecker());
                    pickerState = (SearchScreenNavigationViewFactory) remoteFilesProvider.get();
                    break;
                case TEAM_FOLDERS:
                    pathHelper = taltaFenFactory.create(screenFactory.getPermissionChecker());
                    pickerState = (SearchScreenNavigationViewFactory) taltaFenProvider.get();
                    break;
                default:
                    throw new RuntimeException("Unknown value " + params.getSource());
            }
        }
    };

    /**
     * Left empty; folder changes are handled through onPathChanged instead.
     */
    @Override
    public void setPath(String folder)
    {
    }

    /**
     * The intent carries no extras; the activity takes its parameters from stateStorage in
     * onCreate.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, RemoteTargetOperationsActivity.class);
    }

    /**
     * Rebuilt on each result so that the chain wraps whatever lifecycleObserver instance is
     * current at that moment.
     */
    private void initActivityResultHandler()
    {
        activityResultHandler = new ActivityResultChain(
                new ActivityResultHandler[]{new QRScannerResultHandler(lifecycleObserver)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Attaches the screen controller before the result is dispatched, since this callback can
        // run before onStart re-attaches it.
        screenController.attach();
        super.onActivityResult(requestCode, resultCode, data);
        initActivityResultHandler();
        activityResultHandler.handle(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppComponent
                .from(this)
                .injectRemoteTargetOperations(this);

        // A Result that is present holds a RemoteTargetOperationsParams; an absent one ends the
        // activity as cancelled. Finishing from onCreate makes Android go straight to onDestroy,
        // skipping onStart and onResume.
        currentSession = stateStorage.getLogFile();

        if (currentSession.isPresent())
        {
            actionHandler.accept(currentSession.getValue());
        }
        else
        {
            finishWithCancel();
            return;
        }

        // The builder draws on everything actionHandler produced: pickerState, the screen from
        // pathHelper, and the operations and actions from screenFactory, the latter built from the
        // selected file infos.
        screenController = new ScreenController
                .Builder(this,
                pickerState,
                pathHelper.createScreen(this))
                .initialPath(((RemoteTargetOperationsParams) currentSession.getValue()).getInitialPath())
                .operations(screenFactory.createOperations(this))
                .actions(screenFactory.createActions(((RemoteTargetOperationsParams) currentSession.getValue()).getFileInfos(), this))
                .build(this);
        setContentView(screenController);
        WindowController windowController = new WindowController(getWindow());
        windowController.setStatusBarColor(getStatusBarColor());
        windowController.filterTouches();
        // The key import model gets a supplier for remotePath rather than the value itself; it is
        // started before lifecycleRegistrar begins observing it.
        lifecycleObserver = new KeyImportModelImpl(navigator, () -> getRemotePath());
        lifecycleObserver.onStart();
        lifecycleRegistrar.observeModel(this, lifecycleObserver);
    }

    private void finishWithCancel()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Team folders resolve paths with BasePathResolver and every other source uses
     * PrefixPathMapper; both read from accountStore.
     */
    private Transformer createOperation(RemoteTargetOperationsParams params)
    {
        return params.getSource() == SourceType.TEAM_FOLDERS ? new BasePathResolver(accountStore) : new PrefixPathMapper(accountStore);
    }

    @Override
    protected void onDestroy()
    {
        // Cleared before super.onDestroy so that no pending validation callback reaches the screen
        // after teardown.
        subscriptions.clear();
        viewHolderProvider.clearAll();
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the permission checker is handed to the selection callback
        // again each time the activity returns to the front.
        subscribeToState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Writes the parameters back to stateStorage so that onCreate in a recreated activity can
        // read them.
        if (currentSession.isPresent())
        {
            stateStorage.write((RemoteTargetOperationsParams) currentSession.getValue());
        }
    }

    private void subscribeToState()
    {
        disposables.select(screenFactory.getPermissionChecker().withEnvironment(new AndroidEnvironment(this)));
    }

    @Override
    public void onSelectionConfirmed(String path, Result dirInfo)
    {
        // The resolved path is stored under both RESULT_URI and RESULT_PATH. If dirInfo is empty,
        // orNull makes the RESULT_DIR_INFO extra null.
        Intent intent = new Intent();
        String filePath = pathHelper.resolveName(path);
        intent.putExtra(RESULT_URI, filePath);
        intent.putExtra(RESULT_PATH, filePath);
        intent.putExtra(RESULT_UPLOAD_TARGET, pathHelper.createItem(filePath));
        intent.putExtra(RESULT_DIR_INFO, (Serializable) dirInfo.orNull());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPathChanged(String folderName)
    {
        loadInitialPath(folderName);
    }

    @Override
    public void showItems(Item item)
    {
        screenController.showItem(item);
    }

    @Override
    public void onCancelled()
    {
        finish();
    }

    @Override
    public void onItemSelected(FileInfo2 item)
    {
        // Taps on files are ignored; only directories are forwarded to the screen, using their
        // resolved path.
        if (item.isDirectory())
        {
            screenController.selectItem(pathHelper.resolvePath(item.getPath()), item);
        }
    }

    private void loadInitialPath(String folderName)
    {
        // A presence flag feeds the validator on the IO scheduler, and the result is handled on
        // the main thread. Errors are only logged, and the disposable is kept until onDestroy.
        subscriptions.add(
                Single.just(currentSession.isPresent())
                        .flatMap(result -> resolveInitialPath(folderName, result))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> handleOperationState(folderName, result), this::logError));
    }

    private SingleSource<ValidationResult> resolveInitialPath(String folderName, Boolean result)
    {
        // Without parameters the result is FAILED_INITIAL_PATH, which does not trigger the alert,
        // so handleOperationState only hides the loading state.
        return result ? transferOperation.validate(loadSelectedFiles((RemoteTargetOperationsParams) currentSession.getValue()), folderName) : Single.just(ValidationResult.FAILED_INITIAL_PATH);
    }

    private List loadSelectedFiles(RemoteTargetOperationsParams params)
    {
        // Turns every selected FileInfo2 into a path resolved by pathHelper, in the same form the
        // validator compares against the target folder.
        return (List) Stream
                .of(params.getFileInfos())
                .map(fileInfo -> getFolderPath(fileInfo))
                .collect(Collectors.toList());
    }

    private void handleOperationState(String folderName, ValidationResult result)
    {
        if (result == ValidationResult.ENABLED)
        {
            screenController.showLoading();
        }
        else
        {
            // Only the three encryption and read-only failures produce a snackbar; every other
            // failure just hides the loading state.
            boolean showAlert = result == ValidationResult.FAILED_ENCRYPTED_TO_NON_ENCRYPTED
                    || result == ValidationResult.FAILED_NON_ENCRYPTED_TO_ENCRYPTED
                    || result == ValidationResult.FAILED_READ_ONLY_FOLDER;
            // For example, FAILED_READ_ONLY_FOLDER for "/a" shows the snackbar once; a second
            // result for "/a" only hides loading, and a later failure for "/b" shows it again.
            if (showAlert && !Objects.equals(lastErrorPath, folderName))
            {
                lastErrorPath = folderName;
                dialogs.create().text(getFailureMessage(((RemoteTargetOperationsParams) currentSession.getValue()).getType(), result)).setDuration(snackbarDuration).host(this).show();
            }
            screenController.hideLoading();
        }
    }

    @Override
    public void goBack()
    {
        startActivity(new Intent(RemoteTargetOperationsActivity.this, EncryptionKeyActivity.class));
    }

    @Override
    public void goHome()
    {
        // Asks for camera access; the result decides whether the QR scanner starts.
        permissionRequester.requestPermission(
                Permission.ACCESS_CAMERA,
                this::handlePermissionResult);
    }

    private void handlePermissionResult(PermissionsCheckResult result)
    {
        // When allNotGrantedMatch is true the scanner is started for a result with
        // KEY_IMPORT_REQUEST_CODE; otherwise a dialog with an action that opens the app settings
        // is shown.
        if (result.allNotGrantedMatch())
        {
            startActivityForResult(
                    new Intent(RemoteTargetOperationsActivity.this, QRScannerActivity.class),
                    KEY_IMPORT_REQUEST_CODE);
        }
        else
        {
            dialogs.create()
                    .setTitle(R.string.camera_access_denied)
                    .action(getString(R.string.settings), new AppSettingsOpener(this))
                    .host(this)
                    .show();
        }
    }

    @Override
    public void onLoadError()
    {
        screenController.hideLoading();
    }

    private String getFolderPath(FileInfo2 item)
    {
        return pathHelper.resolvePath(item.getPath());
    }

    private RemoteStorage getRemotePath()
    {
        return remotePath;
    }

    private int getStatusBarColor()
    {
        return ContextCompat.getColor(this, R.color.black_nav);
    }

    public static String getResultPath(Intent intent)
    {
        return intent.getStringExtra(RESULT_PATH);
    }

    public static UploadTarget getUploadTarget(Intent intent)
    {
        return (UploadTarget) intent.getSerializableExtra(RESULT_UPLOAD_TARGET);
    }

    /**
     * Picks the message by action and then by result. For example, MOVE with
     * FAILED_NON_ENCRYPTED_TO_ENCRYPTED gives result_unable_to_encrypt_the_file, while SHARE has
     * no encrypted-to-non-encrypted branch and falls back to result_invalid_target_folder. Actions
     * other than COPY, MOVE and SHARE tell apart only the read-only folder case.
     */
    public String getFailureMessage(FileAction type, ValidationResult result)
    {
        switch (type)
        {
            case COPY:
                switch (result)
                {
                    case FAILED_ENCRYPTED_TO_NON_ENCRYPTED:
                        return getString(R.string.result_unable_to_decrypt_file);
                    case FAILED_NON_ENCRYPTED_TO_ENCRYPTED:
                        return getString(R.string.result_unable_to_copy_into);
                    case FAILED_READ_ONLY_FOLDER:
                        return getString(R.string.result_write_operation_failed);
                    default:
                        return getString(R.string.result_invalid_target_folder);
                }

            case MOVE:
                switch (result)
                {
                    case FAILED_ENCRYPTED_TO_NON_ENCRYPTED:
                        return getString(R.string.result_unable_to_decrypt_before_moving);
                    case FAILED_NON_ENCRYPTED_TO_ENCRYPTED:
                        return getString(R.string.result_unable_to_encrypt_the_file);
                    case FAILED_READ_ONLY_FOLDER:
                        return getString(R.string.result_write_operation_failed);
                    default:
                        return getString(R.string.result_invalid_target_folder);
                }
            case SHARE:
                switch (result)
                {
                    case FAILED_NON_ENCRYPTED_TO_ENCRYPTED:
                        return getString(R.string.result_unable_to_encrypt_for_sharing);
                    case FAILED_READ_ONLY_FOLDER:
                        return getString(R.string.result_write_operation_failed);
                    default:
                        return getString(R.string.result_invalid_target_folder);
                }
            default:
                if (result == ValidationResult.FAILED_READ_ONLY_FOLDER)
                {
                    return getString(R.string.result_write_operation_failed);
                }
                else
                {
                    return getString(R.string.result_invalid_target_folder);
                }
        }
    }

    private void logError(Throwable throwable)
    {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Attaches here as well as in onActivityResult, and pairs with detach in onStop.
        screenController.attach();
        // Keeps the synced-folder stream subscribed only while the activity is started, passing
        // each item to EmptyListener.release.
        lifecycleSubscriptions.add(eventSource
                .observeSyncedFolders(Unit.INSTANCE)
                .subscribe(EmptyListener.INSTANCE::release, this::logError));
    }

    @Override
    protected void onStop()
    {
        screenController.detach();
        lifecycleSubscriptions.clear();
        super.onStop();
    }

    @Override
    public RecyclerView.RecycledViewPool getPool(String type)
    {
        return viewHolderProvider.poolFor(type);
    }
}
