/*
 * Starts uploads of local Uris into a remote folder and offers size and upload-queue checks for
 * the code that picks the files. checkFilesAndStartUpload first asks overridePredicate, off the
 * main thread, which target paths need overwriting. Files that need no overwrite go straight to
 * upload, while the others are put to the user through overwrite dialogs when the given context is
 * an Activity. startUpload turns each Uri into a background job through uploadJobFactory, hands
 * the whole batch to filesLoadingModel, and then runs the caller's action on the main thread.
 */
package com.belnonex.evmelix.bll;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.arch.core.util.Function;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.bll.CantGetSizeException;
import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.interfaces.predicate.RxPredicate;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.upload.UploadWithOverwriteDialogs;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Upload {
    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes. The product is computed in int, where it fits, and is
     * then widened to long.
     */
    private final long MAX_SIZE_FILE_FOR_SEND = 25 * 1024 * 1024;
    private final Context context;

    private final UploadProviderFactory entityProviderFactory;

    private final UploadJobFactory uploadJobFactory;

    private final RxPredicate<String> overridePredicate;

    private final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    private final TempDirectoryCleaner tempDirectoryCleaner;

    public Upload(final Context context, final UploadProviderFactory entityProviderFactory,
                  final UploadJobFactory uploadJobFactory, final RxPredicate<String> overridePredicate,
                  final FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel,
                  final TempDirectoryCleaner tempDirectoryCleaner) {
        this.context = context;
        this.entityProviderFactory = entityProviderFactory;
        this.uploadJobFactory = uploadJobFactory;
        this.overridePredicate = overridePredicate;
        this.filesLoadingModel = filesLoadingModel;
        this.tempDirectoryCleaner = tempDirectoryCleaner;
    }

    /**
     * Returns false for a null Uri without creating a provider; otherwise the provider that
     * entityProviderFactory builds for the Uri answers.
     */
    public boolean isTemporaryFileExist(Uri uri) {
        return uri != null && entityProviderFactory.create(context, uri).exists();
    }

    /**
     * Null Uris are dropped. The test is <=, so a file of exactly 26,214,400 bytes is kept and one
     * of 26,214,401 bytes is removed. Each Uri gets its own provider, and the kept Uris stay in
     * input order.
     */
    public List<Uri> getUrisWithSizeLessThanMaxAllowed(List<Uri> uris) {
        return Stream.of(uris)
                .filter(uri -> uri != null)
                .filter(uri -> {
                    try {
                        return entityProviderFactory.create(context, uri).getSize() <= MAX_SIZE_FILE_FOR_SEND;
                    } catch (CantGetSizeException e) {
                        // Files of unknown size are kept
                        Log.e(getClass().getSimpleName(), e.getMessage());
                        return true;
                    }
                })
                .collect(Collectors.toList());
    }

    /**
     * Delegates to the full overload, passing NullAction.INSTANCE as the completion action.
     */
    public void checkFilesAndStartUpload(final List<Uri> fileUris,
                                         final String parentPath,
                                         final Optional<FileInfo> parentFolder,
                                         final Context context,
                                         final Function<Uri, UploadJobListener> uploadJobListener) {
        checkFilesAndStartUpload(fileUris, parentPath, parentFolder, context, uploadJobListener, NullAction.INSTANCE);
    }

    public void checkFilesAndStartUpload(final List<Uri> fileUris,
                                         final String parentPath,
                                         final Optional<FileInfo> parentFolder,
                                         final Context context,
                                         final Function<Uri, UploadJobListener> uploadJobListener,
                                         final Action onSuccessCheckFileAction) {
        // An empty list finishes at once: the action runs synchronously on the caller's thread,
        // and no predicate check or job is started.
        if (fileUris.isEmpty()) {
            onSuccessCheckFileAction.execute();
            return;
        }
        // A failed overwrite check becomes an empty conflict list, so every file is then uploaded
        // without an overwrite prompt. The check runs on the io scheduler and its result is
        // handled on the main thread, where dialogs may be shown.
        getOverwriteUris(fileUris, parentPath)
                .onErrorReturn(throwable -> new ArrayList<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(overwriteFiles -> uploadFiles(overwriteFiles,
                        getUrisForUpload(fileUris, overwriteFiles),
                        parentPath, parentFolder,
                        context, uploadJobListener, onSuccessCheckFileAction));
    }

    private void uploadFiles(final List<Uri> filesToOverwrite,
                             final List<Uri> filesToUpload,
                             final String parentPath,
                             final Optional<FileInfo> parentFolder,
                             final Context context,
                             final Function<Uri, UploadJobListener> uploadJobListener,
                             final Action onSuccessCheckFileAction) {
        // With no conflicts, every listed file uploads directly. With conflicts, the dialogs need
        // an Activity, and the files the user selects are appended to filesToUpload before the
        // upload starts. If conflicts exist and the context is not an Activity, neither branch
        // runs: nothing is uploaded and onSuccessCheckFileAction is not called.
        if (filesToOverwrite.isEmpty()) {
            startUpload(filesToUpload, parentPath, parentFolder, uploadJobListener, onSuccessCheckFileAction);
        } else if (context instanceof Activity) {
            // The last callback receives a renamed file's Uri from the dialogs and passes its path
            // to tempDirectoryCleaner.clean.
            new UploadWithOverwriteDialogs(filesToOverwrite,
                    selectedFiles -> {
                        filesToUpload.addAll(selectedFiles);
                        startUpload(filesToUpload, parentPath, parentFolder, uploadJobListener, onSuccessCheckFileAction);
                    }, (Activity) context,
                    (renamedFileUri) -> tempDirectoryCleaner.clean(renamedFileUri.getPath())).startShowingDialogs();
        }
    }

    /**
     * Removes by Uri equality, so every occurrence of a conflicting Uri is left out, even when the
     * same Uri appears several times in the input.
     */
    private List<Uri> getUrisForUpload(final List<Uri> uris, final List<Uri> overwriteUris) {
        return Stream.of(uris)
                .filterNot(overwriteUris::contains)
                .collect(Collectors.toList());
    }

    /**
     * For each Uri, the remote path is built from uploadFolderPath and the file name taken from
     * the Uri path, and the predicate's answer decides whether that Uri is kept. flatMapMaybe lets
     * the checks finish in any order, so the list follows completion order, which can differ from
     * the input order. An error from any single check fails the whole Single.
     */
    public Single<List<Uri>> getOverwriteUris(final List<Uri> uris, final String uploadFolderPath) {
        return Observable.fromIterable(uris)
                .flatMapMaybe(uri -> overridePredicate.satisfied(createFullUploadPath(uploadFolderPath,
                        FileUtils.extractFileName(uri.getPath())))
                        .flatMapMaybe(needOverwrite -> needOverwrite
                                ? Maybe.<Uri>just(uri)
                                : Maybe.empty()))
                .toList();
    }

    public void startUploadWithoutCheckForFileExisting(final List<Uri> fileUris,
                                                       final String parentPath,
                                                       final Optional<FileInfo> parentFolder,
                                                       final Function<Uri, UploadJobListener> uploadJobListener, Action onSuccessCheckFileAction) {
        // Skips the overwrite check, so files are queued even when their target paths would need
        // overwriting.
        startUpload(fileUris, parentPath, parentFolder, uploadJobListener, onSuccessCheckFileAction);
    }

    private void startUpload(final List<Uri> fileUris,
                             final String parentPath,
                             final Optional<FileInfo> parentFolder,
                             final Function<Uri, UploadJobListener> uploadJobListener,
                             Action onSuccessCheckFileAction) {
        // Jobs are built on the io scheduler, asking uploadJobListener for one listener per Uri.
        // Only after every job exists is the whole list handed to filesLoadingModel in a single
        // call, and the action then runs on the main thread. An empty list still yields an empty
        // job list, so the action runs in that case as well.
        Observable.fromIterable(fileUris)
                .map(uri -> createJob(uri, parentPath, parentFolder, uploadJobListener.apply(uri)))
                .toList()
                .doOnSuccess(this::uploadNotificationStart)
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccessCheckFileAction::execute);
    }

    /**
     * The root is a single separator, so joining it like any other folder would double the
     * separator. For example, root "/" with "a.jpg" gives "/a.jpg", and "/Photos" with the same
     * name gives "/Photos/a.jpg".
     */
    private String createFullUploadPath(final String remoteFolderPath, final String fileName) {
        return isPathRoot(remoteFolderPath)
                ? File.separator + fileName
                : remoteFolderPath + File.separator + fileName;
    }

    private boolean isPathRoot(String remoteFolderPath) {
        return File.separator.equals(remoteFolderPath);
    }

    private BaseBackgroundJob createJob(Uri uri,
                                        String parentPath,
                                        Optional<FileInfo> parentFolder,
                                        UploadJobListener uploadJobListener) {
        return uploadJobFactory.create(uri.getPath(), uri, parentPath, parentFolder, uploadJobListener);
    }

    private void uploadNotificationStart(List<BaseBackgroundJob> jobs) {
        // When the service receives the job list is decided by filesLoadingModel.execute, not by
        // this method.
        filesLoadingModel.execute(service -> service.addOrReplaceUploadJobsIfExist(jobs));
    }

    /**
     * The result is delivered only through action, from inside the filesLoadingModel.execute
     * callback, so when and on which thread it arrives depends on that model. A Uri is kept when
     * the service reports no upload job for a File built from its path in remoteFolder, and kept
     * Uris stay in input order.
     */
    public void getUrisNotRepresentedInUploadQueue(List<Uri> uris, String remoteFolder, ParamAction<List<Uri>> action) {
        List<Uri> uniqueUris = new ArrayList<>();
        filesLoadingModel.execute(service -> {
            for (Uri uri : uris) {
                File fileToUpload = new File(uri.getPath());
                if (!service.containUploadJob(fileToUpload, remoteFolder)) {
                    uniqueUris.add(uri);
                }
            }
            action.execute(uniqueUris);
        });
    }
}
