/*
 * Receives the host activity's lifecycle and activity-result callbacks on behalf of one
 * FileActionController and turns each returned result into the next step of an action the
 * controller started. Request codes match startActivityForResult calls in the controller: 10 and
 * 11 come from the screens opened by pasteMove and pasteCopy, 106 and 107 from the move and copy
 * choosers, and 42 and 105 from the document-tree picker. Private controller state is reached only
 * through the controller's package static accessors. Lifecycle events keep the controller's
 * visibility flag, progress listener, pending share dialog and download bottom sheet in step with
 * the screen.
 */
package app.files.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.documentfile.provider.DocumentFile;

import app.target.TargetMapper;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;
import app.download3.DownloadFilesBundle;
import app.download4.DownloadMethod;
import app.access.BackgroundJob;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.RemoteFileItem;
import app.result.Result;
import app.tasks.CompositeListener;
import app.request.UploadSessionFactory;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localization.ActivityLifecycleListener;

import toolbar.items.ActionType;

class ActivityCallbacks extends localization.ActivityLifecycleAdapter {

    /**
     * Controller whose state this class reads and changes; all actual work is delegated to it.
     */
    final FileActionController controller;

    ActivityCallbacks(FileActionController controller) {
        super();
        this.controller = controller;
    }

    /**
     * Wraps the list's title as one item and resets the saved navigation state when the folder
     * currently shown is that item's path or lies under it; used after a move result.
     */
    private void handleSingleFile(FileListView fileListView) {
        List<FileInfo2> singleton = Collections.singletonList(new FileInfo2(fileListView.getTitle()));
        FileActionController.clearIfInFolderOf(controller, singleton);
    }

    /**
     * Fallback move target when the result has no RESULT_DIR_INFO extra: an item built from the
     * RESULT_URI string extra.
     */
    private static FileInfo2 getResultUri(Intent intent) {
        return new FileInfo2(intent.getStringExtra("RESULT_URI"));
    }

    /**
     * Gives the list the current selection again after a move result.
     */
    private void applyCabItems(FileListView fileListView) {
        fileListView.setItems(controller.getSelectedFiles());
    }

    /**
     * Continues a move from the chooser: the chosen item becomes a SourceType, and pasteMove reads
     * the MOVE clipboard entry and opens the target screen under code 10.
     */
    private void handleFolderChosen(ChooserItemType uploadTarget) {
        FileActionController.pasteMoveOf(controller, new TargetMapper().map(uploadTarget));
    }

    private void clearClipboard() {
        controller.clipboard.getLogFile();
    }

    /**
     * Runs on an io thread from runUploadTask and deletes every document the bundle marks for
     * overwrite.
     */
    private void handleUploadsDone(DownloadFilesBundle selectedFile) {
        FileActionController.deleteDocumentsOf(controller, selectedFile.getFilesForOverwrite());
    }

    /**
     * Main-thread continuation that hands the bundle's files and the picked tree to
     * dispatchSaveAction, then hides the list's loading indicator.
     */
    private void finishCopy(DownloadFilesBundle selectedFile, String folder, DocumentFile target) {
        FileActionController.dispatchSaveActionOf(controller, selectedFile.getFilesForDownload(), folder, target);
        controller.runIfCabPresent(FileListView::hideLoading);
    }

    private void logErrorTrace(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * Chains the steps so dispatchSaveAction starts only after the overwritten documents are
     * deleted; if deletion throws, the error is logged and finishCopy never runs.
     */
    private void runUploadTask(String path, DocumentFile dstUri, DownloadFilesBundle bundle) {
        Completable.fromAction(() -> handleUploadsDone(bundle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishCopy(bundle, path, dstUri), given -> logErrorTrace(given));
    }

    private static FileInfo2 getFileFromCab(FileListView fileListView) {
        return new FileInfo2(fileListView.getTitle());
    }

    private void startOperation(BackgroundJob task, ProgressDisplayViewService serviceComposite) {
        serviceComposite.enqueueWithCallback(task, FileActionController.progressControllerOf(controller));
    }

    private void handleFileReady(RemoteFileItem remoteFileItem) {
        controller.showShareDialog(remoteFileItem);
    }

    /**
     * Asks to keep access to the picked tree; any exception is logged and the download continues.
     */
    private void takeUriPermission(Uri uri) {
        try {
            controller.appActivity.getContentResolver().takePersistableUriPermission(uri, 2);
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
    }

    /**
     * Continues a copy from the chooser: pasteCopy reads the COPY clipboard entry and opens the
     * target screen under code 11.
     */
    private void handleCopyResult(ChooserItemType uploadTarget) {
        FileActionController.pasteCopyOf(controller, new TargetMapper().map(uploadTarget));
    }

    private void clearClipboardCopy() {
        controller.clipboard.getLogFile();
    }

    /**
     * Handles the tree picked under code 105. The source folder is the list's getSortOrder result
     * or, when that is empty, an item built from the list title; one batch task writing into the
     * picked tree is then enqueued on the service that taskRunner supplies.
     */
    private void handleFileSelection(Intent intent, FileListView fileListView) {
        Result<FileInfo2> folder = fileListView.getSortOrder();
        List<FileInfo2> files = Collections.singletonList(folder.orElseGet(() -> getFileFromCab(fileListView)));
        DocumentFile uri = DocumentFile.fromTreeUri(controller.appActivity, intent.getData());
        String path = uri.getUri().getPath();
        FileActionController fileActionController = controller;
        BackgroundJob task = fileActionController.fileOperations.newBatchTask(files, folder, path, uri,
                fileActionController.appActivity,
                new UploadSessionFactory(fileActionController.remoteSession, fileActionController.remoteSettings));
        controller.taskRunner.withService(given -> startOperation(task, (ProgressDisplayViewService) given));
    }

    private static FileInfo2 getResultFile(Intent intent) {
        return new FileInfo2(intent.getStringExtra("RESULT_URI"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each code is matched against the request code the controller passed to
        // startActivityForResult.
        switch (requestCode) {
            case 10:
                // Result of the screen pasteMove opens. The selection is first removed from the
                // player state, the target is RESULT_DIR_INFO or else the RESULT_URI fallback, and
                // copyFolder runs with the controller's task listener.
                if (resultCode != Activity.RESULT_CANCELED) {
                    FileActionController fileActionController = controller;
                    FileActionController.removeFromProgressOf(fileActionController, fileActionController.getSelectedFiles());
                    FileActionController.removeFromUploadQueueOf(fileActionController, fileActionController.getSelectedFiles());
                    fileActionController.runIfCabPresent(this::handleSingleFile);
                    FileInfo2 target = Result.ofNullable((FileInfo2) intent.getSerializableExtra("RESULT_DIR_INFO"))
                            .orElseGet(() -> getResultUri(intent));
                    fileActionController.fileTransfer.copyFolder(fileActionController.appActivity.getApplicationContext(),
                            target, FileActionController.taskListenerOf(fileActionController));
                    // The list gets the selection back and stops loading before listeners hear
                    // that the move stopped.
                    fileActionController.runIfCabPresent(this::applyCabItems);
                    fileActionController.runIfCabPresent(FileListView::hideLoading);
                    fileActionController.operationListener.onStopped(ActionType.MOVE);
                }
                break;
            case 11:
                // Result of the screen pasteCopy opens; same target lookup as code 10, but with a
                // fresh CompositeListener and without touching the selection or player state.
                if (resultCode != Activity.RESULT_CANCELED) {
                    FileInfo2 target = Result.ofNullable((FileInfo2) intent.getSerializableExtra("RESULT_DIR_INFO"))
                            .orElseGet(() -> getResultFile(intent));
                    controller.fileTransfer.copyFolder(controller.appActivity.getApplicationContext(), target,
                            new CompositeListener());
                    controller.runIfCabPresent(FileListView::hideLoading);
                    controller.operationListener.onStopped(ActionType.COPY);
                }
                break;
            case 42: {
                // Tree picked for a DOWNLOAD_BY_EVMELIX download; the items were stored by
                // openListItems before the picker opened, and nothing happens without an intent or
                // with no pending items.
                List<FileInfo2> localFiles = FileActionController.filesToDownloadOf(controller);
                if (intent != null && !localFiles.isEmpty()) {
                    Uri uri = intent.getData();
                    takeUriPermission(uri);
                    DocumentFile target = DocumentFile.fromTreeUri(controller.appActivity, uri);
                    String path = target.getUri().getPath();
                    // The pending list is emptied before the download starts, so a repeated result
                    // under this code finds it empty and does nothing.
                    FileActionController.setFilesToDownload(controller, new ArrayList<>());
                    FileActionController fileActionController = controller;
                    fileActionController.downloadFilesController.startDownload(fileActionController.appActivity, localFiles, uri,
                            bundle -> runUploadTask(path, target, bundle));
                }
                break;
            }
            case 102:
                // The chosen DOWNLOAD_TYPE is taken out of the intent, and the rest is kept as
                // intentToStart, through which an external-app download later shares the file.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    DownloadMethod downloadType = (DownloadMethod) intent.getSerializableExtra("DOWNLOAD_TYPE");
                    intent.removeExtra("DOWNLOAD_TYPE");
                    FileActionController fileActionController = controller;
                    fileActionController.intentToStart = intent;
                    FileActionController.handleDownloadTypeOf(fileActionController, downloadType, fileActionController.getSelectedFiles());
                }
                break;
            case 105:
                // Tree picked for a folder download; without an attached list the result is
                // dropped.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    controller.runIfCabPresent(listView -> handleFileSelection(intent, listView));
                }
                break;
            case 106:
                // A chosen item continues the move; a cancel runs the clipboard callback instead.
                RemoteChooserActivity.handleResultWithCancel(intent, resultCode, given -> handleFolderChosen((ChooserItemType) given), () -> clearClipboard());
                break;
            case 107:
                RemoteChooserActivity.handleResultWithCancel(intent, resultCode, given -> handleCopyResult((ChooserItemType) given), () -> clearClipboardCopy());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        FileActionController.setVisible(controller, false);
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        FileActionController.setVisible(controller, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        FileActionController.setVisible(controller, true);
        FileActionController.pendingShareInfoOf(controller).ifPresent(remoteFileItem -> handleFileReady(remoteFileItem));
        FileActionController.progressControllerOf(controller).attach(controller.appActivity);
    }

    @Override
    public void onStop() {
        FileActionController.setVisible(controller, false);
        FileActionController.progressControllerOf(controller).detach();
        if (FileActionController.bottomSheetOf(controller) != null) {
            FileActionController.bottomSheetOf(controller).dismissSheet();
            FileActionController.setBottomSheet(controller, null);
        }
        super.onStop();
    }
}
