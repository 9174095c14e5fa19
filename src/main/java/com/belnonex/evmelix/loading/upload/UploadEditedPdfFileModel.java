/*
 * Uploads an edited PDF back to the remote folder it came from and reports the outcome. upload
 * works out the remote directory and a lock key, and locks that key. It then checks write
 * permission off the main thread. startUpload saves the PDF, copies it to a temporary URI and
 * hands an upload job to filesLoadingModel. The job listener releases the key and pushes a Success
 * or Error into fileUploadedSubject, which callers read through getFileUploaded. Each failure
 * branch before the job starts also releases the key.
 */
package com.belnonex.evmelix.loading.upload;

import android.content.Context;
import android.net.Uri;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.sdf.SDFDoc;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.utils.AndroidHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import javax.inject.Inject;

public class UploadEditedPdfFileModel {
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    @Inject
    Logger logger;

    @Inject
    FolderPermissionLoader folderPermissionLoader;

    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    @Inject
    LockManager<String> lockManager;

    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    EntityCacheCleaner<FileInfo> thumbnailCacheCleaner;

    @Inject
    BackgroundJobFactory backgroundJobFactory;

    /**
     * Emits one result per finished upload job; as a PublishSubject it delivers only results
     * emitted after a subscriber attaches, so a late subscriber misses earlier outcomes.
     */
    private final PublishSubject<UploadFileResult> fileUploadedSubject = PublishSubject.create();

    /**
     * Exposes the subject only as an Observable, so callers can subscribe but cannot push results.
     */
    private final Observable<UploadFileResult> fileUploaded = fileUploadedSubject;

    private final Context context;

    public UploadEditedPdfFileModel(Context context) {
        this.context = context;
        // Fills the @Inject fields; they stay null until this call returns, so no method may use
        // them earlier.
        ApplicationComponent.from(context).inject(this);
    }

    public void upload(final Uri uri, final Optional<String> password) {
        final String remoteDirPath = FileUtils.getParentDirPath(
                new RemotePathExtractor(context, new File(uri.getPath())).getRemotePath());
        // The lock key joins the remote directory and the entity's name, e.g. "/Docs" and "a.pdf"
        // give "/Docs/a.pdf"; every unlock below must receive this same string.
        final String localFilePath = remoteDirPath + "/" + new EntityProviderFactory().create(context, uri).getName();
        // Locked before the permission check, so the key is held across the whole asynchronous
        // flow until a result or error releases it.
        lockManager.lock(localFilePath);
        // The permission lookup runs on the io scheduler, while the handlers, which show messages,
        // run on the main thread.
        isWritable(remoteDirPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        writable -> {
                            if (writable) {
                                startUpload(uri, remoteDirPath, localFilePath, password);
                            } else {
                                lockManager.unlock(localFilePath);
                                showMessage(R.string.error_upload_no_writable_permissions_to_team_folder);
                            }
                        },
                        throwable -> {
                            lockManager.unlock(localFilePath);
                            // The cause is logged together with a fixed message.
                            logger.printStackTrace(new RuntimeException("UploadEditedFileModel: can't load teamfolder permissions", throwable));
                            showMessage(R.string.edited_must_be_saved);
                        });
    }

    /**
     * Only paths that satisfy taltaFenFilePredicate query the folder's permissions; any other path
     * is treated as writable without a lookup.
     */
    private Single<Boolean> isWritable(String path) {
        return isPublicFolder(path) ? folderPermissionLoader.isFolderWritable(path)
                : Single.just(true);
    }

    private boolean isPublicFolder(String path) {
        return taltaFenFilePredicate.satisfied(path);
    }

    private void startUpload(Uri uri, String remoteDirPath, String localFilePath, Optional<String> password) {
        // savePdfDocument runs before the copy, so the temporary file is made from the saved
        // document; an exception thrown there skips the copy and reaches the error handler, which
        // releases the lock.
        Observable.just(uri)
                .doOnNext(u -> savePdfDocument(u.getPath(), password))
                .flatMap(u -> AndroidHelper.copyFileAndGetTemporaryUri(context, u))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> filesLoadingModel.execute(service -> service.addOrReplaceUploadJobIfExist(
                        backgroundJobFactory.createSafeUploadJob(context, u, remoteDirPath, Optional.<FileInfo>absent(),
                                createUploadJobListener(localFilePath), JobType.DEFAULT))),
                throwable -> {
                    lockManager.unlock(localFilePath);
                    logger.printStackTrace(throwable);
                });
    }

    /**
     * Opens the document at filePath; an unencrypted document is written back to the same path
     * with REMOVE_UNUSED.
     */
    private void savePdfDocument(String filePath, Optional<String> password) throws Exception {
        final PDFDoc pdfDocument = new PDFDoc(filePath);
        if (pdfDocument.isEncrypted()) {
            if (password.isPresent()) {
                boolean secHandlerInitialized = pdfDocument.initSecurityHandler();
                // The standard password handler is tried only when the default security handler
                // fails to initialize; a rejected password throws, which fails the upload stream.
                if (!secHandlerInitialized) {
                    boolean isInitializedWithPassword = pdfDocument.initStdSecurityHandler(password.get());
                    if (!isInitializedWithPassword) {
                        throw new Exception("The password for pdf document is incorrect");
                    }
                }
            }
        } else {
            pdfDocument.save(filePath, SDFDoc.SaveMode.REMOVE_UNUSED, null);
        }
    }

    private void showMessage(int resourceId) {
        messageBuilderFactory.create()
                .setText(resourceId)
                .build(context)
                .show();
    }

    public Observable<UploadFileResult> getFileUploaded() {
        return fileUploaded;
    }

    /**
     * Asks the file observer, when an instance exists, to treat this path as created by the app;
     * with no instance the call does nothing.
     */
    public void addUriToIgnore(Uri uri) {
        final FileObserverService fileObserverService = FileObserverService.getInstance();
        if (fileObserverService != null) {
            fileObserverService.markCreatedByApp(uri.getPath());
        }
    }

    /**
     * Both result callbacks release the lock before emitting, so a subscriber reacting to the
     * result can lock the same path again.
     */
    private UploadJobListener createUploadJobListener(final String localFilePath) {
        return new UploadJobListener() {
            @Override
            public void onUploadFileFail(Throwable throwable) {
                lockManager.unlock(localFilePath);
                fileUploadedSubject.onNext(new UploadFileResult.Error(throwable));
            }

            @Override
            public void onUploadFileSuccess(String uploadedFilePath, RemoteFileInfo remoteFileInfo) {
                lockManager.unlock(localFilePath);
                // Clears cached data for the uploaded file before success is announced.
                thumbnailCacheCleaner.clean(remoteFileInfo);
                fileUploadedSubject.onNext(new UploadFileResult.Success(remoteFileInfo));
            }

            @Override
            public void onUploadComplete() {
            }

            @Override
            public void onAutoUploadDeactivated() {
            }
        };
    }
}
