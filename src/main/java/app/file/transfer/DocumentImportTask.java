/*
 * Imports a list of FileInfo2 items into a destination folder, and chooses between two paths at
 * construction. If any item's full path passes pathValidator, importFactory builds a
 * ClipboardMoveCommand that does the work, and start just hands it the destination. Otherwise
 * start runs a copy/move model from CopyMoveOperationFactory and turns its BatchCopyMoveResult
 * into a success or a failure message. The destination must be set through setProgressListener
 * before start. Every task callback, including this task's own reports, is forwarded to the single
 * listener in callbackDelegate.
 */
package app.file.transfer;

import com.belnonex.evmelix.R;
import com.annimon.stream.Stream;
import android.content.Context;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.clipboard.command.ClipboardMoveCommand;
import app.clipboard.command.ItemsFetcher;
import app.di2.AppComponent;
import app.filter7.ConfigProvider;
import app.list.model.CopyMoveOperationFactory;
import app.list.model.ListModelFactory;
import app.model.FileInfo2;
import app.rx.transformers.ObservableIoMainTransformer;
import app.service2.ServiceRequester;
import app.task2.FullTask;
import app.task2.Task;
import app.task2.TaskListener;
import app.tasks.NoOpTaskListener;
import files.model2.BatchCopyMoveResult;
import java.util.ArrayList;
import java.util.List;
import session.Result;

public class DocumentImportTask implements FullTask, TaskListener {
    /**
     * Items as passed in; getResults returns this same list, and its size is the count a fully
     * successful model run must report as done.
     */
    private final List documents;
    ApiClientWrapper importStore;
    ConfigProvider pathValidator;
    ServiceRequester importService;
    ItemsFetcher importFactory;
    private final Context context;
    private final ListModelFactory uploadRequest;
    private ClipboardMoveCommand importTask;
    /**
     * Destination folder. It stays null until setProgressListener is called, and on the model path
     * start fails with the empty-clipboard message while it is null.
     */
    private FileInfo2 targetFolder;
    private TaskListener callbackDelegate;

    public DocumentImportTask(List items, Context context, TaskListener listener) {
        // Injection must run first, because importStore, pathValidator and importFactory are read
        // further down in this constructor.
        AppComponent.from(context).inject(this);
        // importTask is still null here, so this call only sets callbackDelegate; the command is
        // handed this task itself through importFactory.create.
        addListener(listener);
        documents = items;
        uploadRequest = new CopyMoveOperationFactory(importStore);
        this.context = context;
        if (hasValidDocuments(items)) {
            importTask = (ClipboardMoveCommand) importFactory.create(items, this);
        }
    }

    /**
     * True when at least one item's path passes pathValidator, not all of them. Every item must be
     * a FileInfo2, or the cast throws.
     */
    private boolean hasValidDocuments(List items) {
        return Stream.of((List<Object>) items)
                .map(item -> ((FileInfo2) item).getFullPath())
                .anyMatch(fullPath -> isValidName(fullPath));
    }

    private boolean isValidName(String fullPath) {
        return pathValidator.test(fullPath);
    }

    /**
     * Example: with 5 documents and 5 in getDone, the success template is reported with 5; with 3
     * done, the failure template is reported with 5 - 3 = 2.
     */
    private void handleImportResult(Result result) {
        Throwable error = result.getError();
        if (error != null) {
            onTaskFailed(this, error.getMessage(), error);
        } else {
            BatchCopyMoveResult response = (BatchCopyMoveResult) result.getValue();
            int copied = response.getDone().size();
            if (copied == documents.size()) {
                onTaskMessage(this, context.getString(R.string.success_multiple_files_move_template, documents.size()));
            } else {
                int count = documents.size() - copied;
                String message = context.getString(R.string.error_multiple_elements_move_template, count);
                onTaskFailed(this, message, new Exception(message));
            }
        }
    }

    /**
     * A stream error counts every document as failed; for example, 4 documents give the failure
     * template with 4.
     */
    private void handleImportError(Throwable throwable) {
        onTaskFailed(this, context.getString(R.string.error_multiple_elements_move_template, documents.size()), throwable);
    }

    @Override
    public void onTaskStart(Task task) {
        callbackDelegate.onTaskStart(task);
    }

    @Override
    public void onTaskFailed(Task task, String message, Throwable e) {
        callbackDelegate.onTaskFailed(task, message, e);
    }

    @Override
    public void addListener(TaskListener listener) {
        if (importTask != null) {
            importTask.addListener(listener);
        }
        // A null listener becomes NoOpTaskListener.INSTANCE, so forwarding never needs a null
        // check.
        callbackDelegate = listener != null ? listener : NoOpTaskListener.INSTANCE;
    }

    @Override
    public void onTaskMessage(Task task, String message) {
        callbackDelegate.onTaskMessage(task, message);
    }

    @Override
    public void start() {
        if (importTask == null) {
            onTaskStart(this);
            // On the model path, a null or empty item list or an unset destination fails before
            // any work starts, but still after onTaskStart has been reported.
            if (documents == null || documents.isEmpty()
                    || targetFolder == null) {
                String message = context.getString(R.string.empty_clipboard);
                onTaskFailed(this, message, new Exception(message));
            } else {
                uploadRequest.createModel(documents, targetFolder)
                        .produce()
                        .compose(new ObservableIoMainTransformer())
                        .subscribe((value) -> handleImportResult((Result) value), (err) -> handleImportError((Throwable)err));
            }
        } else {
            // Command path: the destination is passed through the command's own
            // setProgressListener just before it starts.
            importTask.setProgressListener(targetFolder);
            importTask.start();
        }
    }

    @Override
    public List getItems() {
        // Returns a new empty list on every call, independent of documents.
        return new ArrayList<>();
    }

    @Override
    public void cancel() {
        // Only importTask is stopped, so on the model path cancelling has no effect.
        if(importTask != null) {
            importTask.cancel();
        }
    }

    @Override
    public List getResults() {
        return documents;
    }

    @Override
    public void setProgressListener(FileInfo2 fileInfo) {
        targetFolder = fileInfo;
    }

    @Override
    public void onTaskDone(Task task) {
        callbackDelegate.onTaskDone(task);
    }

    @Override
    public FileInfo2 getProgress() {
        return targetFolder;
    }

}
