/*
 * Deletes a batch of clipboard entries on the server by splitting them into directories and plain
 * files, sending one delete request per group and merging both answers into one result. Entries
 * the inspector rejects are remembered as skipped and appended to the failures. Plain files are
 * first run through the transformer, and their failures on names ending in ".n" with a not-found
 * code count as done. execute marks the list in the shared processing repository, runs the
 * requests on the io scheduler and reports on the main thread. After success it posts events and
 * clears cache, favorites and encryption records for each entry.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandCanBeExecutedInspector;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.DeleteFs;
import com.belnonex.evmelix.core.api.dal.FSDeleteFail;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleFileCommand;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.predicate.hidrivesdk.GatewayTimeoutApiExceptionPredicate;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.event_bus_event.file.FileDeletedEvent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.Lazy;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as a listener: the inspectors are given this instance, and its callbacks forward to
 * commandListener.
 */
public class MultipleBatchDeleteCommand implements IMultipleFileCommand, ICommandListener {

    private final ApiClientWrapper apiClientWrapper;
    /**
     * The requested entries, files and directories mixed; read again after the request to build
     * messages, count entries and clean up.
     */
    private final List<FileInfo> fileInfos;
    /**
     * Set by the constructor or setCommandListener and may be null, so every callback checks it
     * first.
     */
    private ICommandListener commandListener;

    /**
     * Each Lazy field is resolved on its first get(); the DeleteOperation qualifier picks the
     * delete variant of the message factory.
     */
    @DeleteOperation
    @Inject
    Lazy<ClipboardOperationMessageFactory> clipboardOperationMessageFactory;
    @Inject
    Lazy<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformer;
    /**
     * Not Lazy, so it is resolved during injection; execute adds the entries here and both message
     * methods remove them.
     */
    @Inject
    public CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository;
    @Inject
    Lazy<EncryptionManager> encryptionManager;
    @Inject
    Lazy<FileCacheManager> fileCacheManager;
    @Inject
    Lazy<EventBus> eventBus;
    @Inject
    Lazy<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicate;
    @Inject
    Lazy<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModel;
    @Inject
    Lazy<IFavoritesController> favoritesController;

    public MultipleBatchDeleteCommand(ApiClientWrapper apiClientWrapper, List<FileInfo> fileInfos,
                                      Context context, ICommandListener commandListener) {
        this.apiClientWrapper = apiClientWrapper;
        this.commandListener = commandListener;
        // Injection runs inside the constructor, so every injected field is set before execute can
        // be called.
        ApplicationComponent.from(context).inject(this);
        this.fileInfos = fileInfos;
    }

    @Override
    public void undo() {

    }

    /**
     * Removes the processing marks before building the message, so calling it is part of finishing
     * a run, not just formatting; failedCount is passed on as the number to report.
     */
    protected String getFailMessage(int failedCount) {
        currentlyProcessingClipboardFilesRepository.removeAll(fileInfos);
        return clipboardOperationMessageFactory.get().createFailMessage(fileInfos, failedCount);
    }

    @Override
    public void execute() {
        // Start is reported before the empty check, so a null or empty list returns after this
        // without marking or requesting anything.
        if (commandListener != null) {
            commandListener.onCommandDidStart(this);
        }
        if (fileInfos == null || fileInfos.isEmpty()) return;
        // Each finish path below goes through getFailMessage or getSuccessMessage, and those
        // remove these marks again.
        currentlyProcessingClipboardFilesRepository.addAll(fileInfos);
        getDeleteRequestForDirectoriesAndFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gatewayResult -> {
                    Throwable error = gatewayResult.getError();
                    // Any error other than a socket or gateway timeout fails the whole list, with
                    // all entries counted as failed.
                    if (error != null && !isTimeoutError(error)) {
                        onCommandDidFinishWithError(this, getFailMessage(fileInfos.size()), error);
                    } else {
                        DeleteFs result = gatewayResult.getResult();
                        // Success needs either every entry in done, e.g. 4 done for 4 entries, or
                        // a non-empty done list whose first path the encrypted-path predicate
                        // accepts, e.g. 2 done for 4 entries with the first under an encrypted
                        // path.
                        if (isResultSizeMatchesExpected(result) ||
                                isResultIncludesEncryptedFilesWithNotEmptySize(result)) {
                            pushEventBusDeleteEventsAndClearResources(fileInfos);
                            onCommandDidFinish(this, getSuccessMessage());
                        } else {
                            // The reported count is the number of failures, which includes the
                            // skipped entries appended earlier.
                            onCommandDidFinishWithError(this, getFailMessage(result.getFailedException().size()), new Exception("Failed to remove files"));
                        }
                    }
                }, e -> onCommandDidFinishWithError(this, getFailMessage(fileInfos.size()), e));
    }

    /**
     * Compares counts only, not which entries ended up in done.
     */
    private boolean isResultSizeMatchesExpected(DeleteFs result) {
        return result.getDone().size() == fileInfos.size();
    }

    /**
     * Checks only the first done entry; an empty done list never passes.
     */
    private boolean isResultIncludesEncryptedFilesWithNotEmptySize(DeleteFs result) {
        return !result.getDone().isEmpty() &&
                isEncryptedFolder(result.getDone().get(0).getPath());
    }

    private boolean isEncryptedFolder(String path) {
        return encryptedRemoteFilePathPredicate.get().satisfied(path);
    }

    /**
     * For each entry of the request list: posts a deleted event, drops the cached copy, then
     * removes favorite and encryption records by path.
     */
    private void pushEventBusDeleteEventsAndClearResources(List<FileInfo> fileInfos) {
        Stream.of(fileInfos).forEach(fileInfo -> {
            eventBus.get().pushEvent(new FileDeletedEvent(fileInfo));
            fileCacheManager.get().removeCachedFile(fileInfo);
            favoritesController.get().removeFromFavorites(fileInfo.getPath());
            encryptionManager.get().removePath(fileInfo.getPath());
        });
    }

    private Observable<DomainGatewayResult<DeleteFs>> getDeleteRequestForDirectoriesAndFiles() {
        // zip pairs the results of both groups, and the two requests are built before either runs.
        return Observable.zip(createDirectoriesDeleteObservable(), createFilesDeleteObservable(), (directoriesGatewayResult, filesGatewayResult) -> {
            Throwable directoriesError = directoriesGatewayResult.getError();
            Throwable filesError = filesGatewayResult.getError();
            // A directory error takes precedence over a files error. Only when both groups succeed
            // are the lists concatenated, e.g. directories with 2 done and 0 failed plus files
            // with 1 done and 1 failed give 3 done and 1 failed.
            if (directoriesError != null) {
                return directoriesGatewayResult;
            } else if (filesError != null) {
                return filesGatewayResult;
            } else {
                ArrayList<RemoteFileInfo> done = new ArrayList<>();
                done.addAll(directoriesGatewayResult.getResult().getDone());
                done.addAll(filesGatewayResult.getResult().getDone());

                ArrayList<FSDeleteFail> failed = new ArrayList<>();
                failed.addAll(directoriesGatewayResult.getResult().getFailedException());
                failed.addAll(filesGatewayResult.getResult().getFailedException());

                final DeleteFs deleteFs = new DeleteFs(done, failed);
                return new DomainGatewayResult<>(deleteFs);
            }
        });
    }

    /**
     * Keeps non-directories, drops those the inspector rejects, passes the rest through the
     * transformer and deletes that list in one request.
     */
    private Observable<DomainGatewayResult<DeleteFs>> createFilesDeleteObservable() {
        final CommandCanBeExecutedInspector inspector = new CommandCanBeExecutedInspector(this, filesLoadingModel.get());
        // Filled by doOnError while the entries are checked; toList completes only after every
        // entry has been checked, so the list is complete when the later map reads it.
        List<FileInfo> filesThatWereNotDeleted = new ArrayList<>();
        return Observable.fromIterable(fileInfos)
                .filter(fileInfo -> !fileInfo.isDirectory())
                .flatMapMaybe(fileInfo -> inspector.ensureCommandCanBeExecuted(fileInfo)
                        .andThen(Maybe.just(fileInfo))
                        .doOnError(throwable -> filesThatWereNotDeleted.add(fileInfo))
                        .onErrorResumeNext(throwable -> {
                            return Maybe.empty(); // filter fileInfo that can not be executed
                        }))
                .toList()
                .flatMap(filteredList -> encryptedFileInfoToKeysAndOverflowFileInfosTransformer.get().transform(filteredList))
                .flatMapObservable(list -> {
                    // When nothing is left to delete, an empty success result takes the place of a
                    // request. Skipped files are still added to it, as in the directory path.
                    if (list.isEmpty()) {
                        return Observable.just(addSkippedFilesToGatewayResult(new DomainGatewayResult<>(new DeleteFs(new ArrayList<>(), new ArrayList<>())), filesThatWereNotDeleted));
                    }
                    // The not-found filter runs before skipped entries are appended, so the
                    // skipped failures never pass through it.
                    return new DeleteGatewayFactoryImpl(apiClientWrapper).create(list).execute()
                            .map(getIgnoreEncryptionOverflowNotFoundErrorsDomainGatewayResultFunction())
                            .map(gatewayResult -> addSkippedFilesToGatewayResult(gatewayResult, filesThatWereNotDeleted));
                });
    }

    /**
     * Leaves error results unchanged. For a success, each failure whose entry name ends in ".n"
     * and whose code maps to NOT_FOUND moves to done, and the others stay failed: not-found
     * failures for "a.n" and "b" give one more done entry and one failure left.
     */
    private Function<DomainGatewayResult<DeleteFs>, DomainGatewayResult<DeleteFs>> getIgnoreEncryptionOverflowNotFoundErrorsDomainGatewayResultFunction() {
        return gatewayResult -> {
            if (gatewayResult.getError() == null && gatewayResult.getResult() != null) {
                List<RemoteFileInfo> done = new ArrayList<>(gatewayResult.getResult().getDone());
                List<FSDeleteFail> failed = new ArrayList<>();
                for (FSDeleteFail fsDeleteFail : gatewayResult.getResult().getFailedException()) {
                    boolean overflowNotFound =
                            fsDeleteFail.getRemoteFileInfo() != null
                                    && fsDeleteFail.getRemoteFileInfo().getName().endsWith(".n")
                                    && fsDeleteFail.getCode() != null
                                    && ErrorCode.Companion.byCode(fsDeleteFail.getCode()) == ErrorCode.NOT_FOUND;
                    if (overflowNotFound) {
                        done.add(fsDeleteFail.getRemoteFileInfo());
                    } else {
                        failed.add(fsDeleteFail);
                    }
                }
                gatewayResult = new DomainGatewayResult<>(new DeleteFs(done, failed));
            }
            return gatewayResult;
        };
    }

    /**
     * Same check and skip handling as for files, but without the transformer or the not-found
     * filter; skipped entries are appended after the request and also on the empty path.
     */
    private Observable<DomainGatewayResult<DeleteFs>> createDirectoriesDeleteObservable() {
        final CommandCanBeExecutedInspector inspector = new CommandCanBeExecutedInspector(this, filesLoadingModel.get());
        List<FileInfo> filesThatWereNotDeleted = new ArrayList<>();
        return Observable.fromIterable(fileInfos)
                .filter(FileInfo::isDirectory)
                .flatMapMaybe(fileInfo -> inspector.ensureCommandCanBeExecuted(fileInfo)
                        .andThen(Maybe.just(fileInfo))
                        .doOnError(throwable -> filesThatWereNotDeleted.add(fileInfo))
                        .onErrorResumeNext(throwable -> {
                            return Maybe.empty(); // filter fileInfo that can not be executed
                        }))
                .toList()
                .flatMapObservable(list -> {
                    if (list.isEmpty()) {
                        return Observable.just(new DomainGatewayResult<>(new DeleteFs(new ArrayList<>(), new ArrayList<>())));
                    }
                    return new DeleteGatewayFactoryImpl(apiClientWrapper).create(list).execute();
                })
                .map(gatewayResult -> addSkippedFilesToGatewayResult(gatewayResult, filesThatWereNotDeleted));
    }

    /**
     * A SocketTimeoutException, or any error the gateway-timeout predicate accepts, counts as a
     * timeout.
     */
    private boolean isTimeoutError(Throwable error) {
        return error instanceof SocketTimeoutException || new GatewayTimeoutApiExceptionPredicate().satisfied(error);
    }

    private DomainGatewayResult<DeleteFs> addSkippedFilesToGatewayResult(DomainGatewayResult<DeleteFs> gatewayResult,
                                                                         List<FileInfo> filesThatWereNotDeleted) {
        // Only successful results get the skipped entries; an error result is returned as is, so
        // its skipped entries are not listed. The append goes into the failed list taken from the
        // result itself.
        if (gatewayResult.getError() == null && gatewayResult.getResult() != null) {
            List<RemoteFileInfo> done = gatewayResult.getResult().getDone();
            List<FSDeleteFail> failed = gatewayResult.getResult().getFailedException();
            failed.addAll(skippedFilesToFSDeleteFails(filesThatWereNotDeleted));
            gatewayResult = new DomainGatewayResult<>(new DeleteFs(done, failed));
        }
        return gatewayResult;
    }

    private List<FSDeleteFail> skippedFilesToFSDeleteFails(List<FileInfo> filesThatWereNotDeleted) {
        return Stream.of(filesThatWereNotDeleted)
                .map(this::skippedFileToFSDeleteFail).toList();
    }

    /**
     * Each skipped entry becomes a failure with the message name plus " was skipped"; an entry
     * that is not a RemoteFileInfo is wrapped in one built from its path.
     */
    private FSDeleteFail skippedFileToFSDeleteFail(FileInfo fileInfo) {
        String errorMessage = fileInfo.getName() + " was skipped";
        if (fileInfo instanceof RemoteFileInfo) {
            return new FSDeleteFail(errorMessage, (RemoteFileInfo) fileInfo, 0);
        } else {
            return new FSDeleteFail(errorMessage, new RemoteFileInfo(fileInfo.getPath()), 0);
        }
    }

    @Override
    public void setCommandListener(ICommandListener commandListener) {
        this.commandListener = commandListener;
    }

    /**
     * Like getFailMessage, clears the processing marks first; the reported count is the full list
     * size, not the done count.
     */
    protected String getSuccessMessage() {
        currentlyProcessingClipboardFilesRepository.removeAll(fileInfos);
        return clipboardOperationMessageFactory.get().createSuccessMessage(fileInfos, fileInfos.size());
    }

    @Override
    public void onCommandDidStart(ICommand command) {
        if (commandListener != null) {
            commandListener.onCommandDidStart(command);
        }
    }

    @Override
    public void onCommandDidCancel(ICommand command) {
        // A cancel is forwarded as a finish that carries the fail message for the whole list.
        if (commandListener != null) {
            commandListener.onCommandDidFinish(command, getFailMessage(fileInfos.size()));
        }
    }

    @Override
    public void onCommandDidFinishWithError(ICommand command, String errorTitle, Throwable throwable) {
        if (commandListener != null) {
            // Reports this batch command, not the inner one, with the passed title.
            commandListener.onCommandDidFinishWithError(this, errorTitle, throwable);
        }
    }

    @Override
    public void onCommandDidFinish(ICommand command, String successMessage) {
        // Forwards with this batch command as the source, whichever command was passed in.
        if (commandListener != null) {
            commandListener.onCommandDidFinish(this, successMessage);
        }
    }

    @Override
    public List<FileInfo> getFiles() {
        // Returns the stored list itself, the same one execute works on.
        return fileInfos;
    }
}
