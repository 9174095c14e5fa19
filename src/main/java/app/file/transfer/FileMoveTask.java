package app.file.transfer;

import D2.k_2;
import android.content.Context;
import app.api.ApiClientWrapper;
import app.di2.AppComponent;
import app.error.ErrorClassifier;
import app.error.ErrorCode;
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

/**
 * Renames a remote item, then clears related data, posts a rename event and reports success.
 */
public class FileMoveTask extends BasePresenter {

    ApiClientWrapper fileStore;
    RemoteStorage remoteStorage;
    RemoteResourceService fileLoader;
    EventBus moveCallback;
    qq.y_2 folderWriter;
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
        // Reports finished before the move runs; results then come through message or error
        // callbacks.
        notifyFinished();
        moveFile(destinationName);
    }

    /**
     * Runs synchronously when called; compares each child's path with the new name.
     */
    private boolean hasNameConflict() {
        RemoteDir result = remoteStorage.loadChildren(item);
        return result != null && result.getChildren().size() > 0 &&
                k_2.z(result.getChildren())
                        .u(child -> ((FileInfo2) child).getPath())
                        .b(name -> isSameName((String) name));
    }

    private boolean isSameName(String name) {
        return name.equals(destinationName);
    }

    private void moveFile(final String newName) {
        // A name clash fails with a conflict error and starts no request.
        if (hasNameConflict()) {
            onError(new ApiException(ErrorCode.CONFLICT, "A file with the same name already exists"));
            return;
        }
        fileService.createMove(item, newName, fileStore)
                .f()
                .r0(moveResult -> moveFileResult((Result) moveResult))
                .i1(Nq.a_2.d())
                .E0(pq.b_2.e())
                .f1(result -> handleMoveResult((Result) result),
                        (error) -> onError((Throwable) error));
    }

    private qq.D_2 moveFileResult(Result moveResult) {
        FileInfo2 newItem = (FileInfo2) moveResult.getValue();

        return buildMoveRequest(newItem)
                .M(moveResult);
    }

    private void handleMoveResult(Result result) {
        if(result.getError() != null) {
            onError(result.getError());
            return;
        }
        FileInfo2 newItem = (FileInfo2) result.getValue();
        FileRenamedEvent event = new FileRenamedEvent(item, newItem);
        moveCallback.post(event);
        notifyMessage(appContext.getString(2131887235));
    }

    private qq.b_2 buildMoveRequest(FileInfo2 newItem) {
        // No new item means no follow-up work, so an empty completion is returned.
        if(newItem == null) {
            return qq.b_2.j();
        }
        return fileLoader.deleteFolder(item)
                .h(fileLoader.getRevisions(newItem))
                .B()
                .b(nameResolver.loadFor(newItem.getFullPath()))
                .H(folderWriter);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onError(Throwable e) {
        int errorCode;
        // Network failures get their own message; all other errors share a generic one.
        if (new ErrorClassifier().isNetworkError(e)) {
            errorCode = 2131887260;
        } else {
            errorCode = 2131886539;
        }
        String errorMessage = appContext.getString(errorCode);
        notifyError(errorMessage, e);
    }

}
