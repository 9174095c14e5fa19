/*
 * Renames one remote item to destinationName and reports the outcome. When loaded, it checks for a
 * name clash, then runs the move from MoveTaskFactory on an I/O thread. For a move that yields a
 * new item, it chains follow-up requests on the folderWriter scheduler before passing on the
 * result. Back on the main thread, a success posts a FileRenamedEvent and reports a message. A
 * clash, an error result or a stream failure ends in onError, which picks a user message and calls
 * notifyError.
 */
package app.file.transfer;

import com.belnonex.evmelix.R;
import com.annimon.stream.Stream;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.di2.AppComponent;
import app.errors2.IoFailurePredicate;
import app.errors2.NoInternetPredicate;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import app.eventbus.EventBus;
import app.fileevents.FileRenamedEvent;
import app.evrimex.move.MoveTaskFactory;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.presenter2.BasePresenter;
import app.remote.api.RemoteResourceService;
import app.storage3.RemoteStorage;
import app.task2.TaskListener;
import files.sharing.LibraryRepository;
import session.Result;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;

public class FileMoveTask extends BasePresenter {

    ApiClientWrapper fileStore;
    RemoteStorage remoteStorage;
    RemoteResourceService fileLoader;
    EventBus moveCallback;
    Scheduler folderWriter;
    LibraryRepository nameResolver;
    MoveTaskFactory fileService;
    private final String destinationName;

    FileMoveTask(FileInfo2 file, String to, Context context, TaskListener listener) {
        super(file, context, listener);
        AppComponent.from(context).inject(this);
        destinationName = to;
    }

    @Override
    protected void onLoaded() {
        notifyFinished();
        moveFile(destinationName);
    }

    /**
     * Runs synchronously on the calling thread. A null or empty listing of fileInfo's children
     * counts as no clash; otherwise any child whose getPath equals destinationName is a clash.
     */
    private boolean hasNameConflict() {
        RemoteDir result = remoteStorage.loadChildren(fileInfo);
        return result != null && result.getChildren().size() > 0 &&
                Stream.of((List<Object>) result.getChildren())
                        .map(child -> ((FileInfo2) child).getPath())
                        .anyMatch(name -> isSameName(name));
    }

    private boolean isSameName(String name) {
        return name.equals(destinationName);
    }

    private void moveFile(final String newName) {
        // The clash check comes before any request, so a clash never reaches MoveTaskFactory.
        if (hasNameConflict()) {
            onError(new ApiException(ErrorCode.CONFLICT, "A file with the same name already exists"));
            return;
        }
        fileService.createMove(fileInfo, newName, fileStore)
                .produce()
                .flatMapSingle(moveResult -> moveFileResult((Result) moveResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleMoveResult((Result) result),
                        (error) -> onError((Throwable) error));
    }

    /**
     * Waits for buildMoveRequest, then re-emits moveResult unchanged, so handleMoveResult still
     * sees any error it carries.
     */
    private SingleSource moveFileResult(Result moveResult) {
        FileInfo2 newItem = (FileInfo2) moveResult.getValue();

        return buildMoveRequest(newItem)
                .toSingleDefault(moveResult);
    }

    private void handleMoveResult(Result result) {
        if(result.getError() != null) {
            onError(result.getError());
            return;
        }
        FileInfo2 newItem = (FileInfo2) result.getValue();
        FileRenamedEvent event = new FileRenamedEvent(fileInfo, newItem);
        moveCallback.post(event);
        notifyMessage(appContext.getString(R.string.file_renamed_message));
    }

    private Completable buildMoveRequest(FileInfo2 newItem) {
        // With no new item there is nothing to follow up, so this completes at once.
        if(newItem == null) {
            return Completable.complete();
        }
        // Order: delete for the old item, then revisions for the new one with the value discarded,
        // then nameResolver.loadFor on the new path. A failure in any step fails the whole move
        // stream.
        return fileLoader.deleteFolder(fileInfo)
                .andThen(fileLoader.getRevisions(newItem))
                .ignoreElement()
                .andThen(nameResolver.loadFor(newItem.getFullPath()))
                .subscribeOn(folderWriter);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onError(Throwable e) {
        int errorCode;
        // Connectivity failures and retryable I/O failures map to one message resource; all other
        // errors map to cant_rename.
        if (new NoInternetPredicate().isNoInternet(e) || new IoFailurePredicate().isRetryable(e)) {
            errorCode = R.string.folder_file_already_exists;
        } else {
            errorCode = R.string.cant_rename;
        }
        String errorMessage = appContext.getString(errorCode);
        notifyError(errorMessage, e);
    }

}
