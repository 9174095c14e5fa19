/*
 * Process-wide singleton that starts file tasks, keeps the ones that can be retried or undone on a
 * CommandStack, and relays task events to registered ActionListeners. Each task it creates gets a
 * CompositeListener that pairs uiListener, which tracks activeTasks on the main thread, with
 * either the caller's listener or this manager. Load, fetch and import store their task as
 * currentTask, which copyFolder then needs as its source. currentTask is cleared when that task
 * fails, or on a status message from any task whose exact class is not
 * DeleteClipboardFilesCommand.
 */
package app.tasks;

import com.belnonex.evmelix.R;
import app.clipboard.command.ItemLoader;
import app.clipboard.command.ItemsFetcher;
import app.clipboard.delete.DeleteClipboardFilesCommand;
import app.clipboard.delete.PresenterContract;
import app.clipboard.delete.ResultListener;
import com.belnonex.evmelix.core.utils.MainThreadExecutor;
import app.file.transfer.DocumentImportTask;
import app.file.transfer.FileCopyTask;
import app.file.transfer.FolderCopyTask;
import app.functional.impl.EmptyListener;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.presenter2.BasePresenter;
import app.task2.ActionListener;
import app.task2.ProgressTask;
import app.task2.Task;
import app.task2.TaskListener;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskManager implements TaskListener {

    private static final TaskManager INSTANCE = new TaskManager();

    // The command stack provides the ability to retry,
    // undo a command.
    private final CommandStack commandStack;
    /**
     * Filled by addObserver without duplicates; a null can be added once, and every notify loop
     * skips nulls.
     */
    private final List<ActionListener> observers;
    /**
     * getActiveTasks hands out this same set, so callers see the additions and removals uiListener
     * makes.
     */
    private final Set<Task> activeTasks;
    /**
     * Holds the task from the latest load, fetch or import; null means idle.
     */
    private ProgressTask currentTask;
    /**
     * Given out by getInternalListener. Besides the activeTasks tracking, a failure reaches
     * observers through onError, and a status message calls their onStart and drops the top
     * command.
     */
    private final TaskListener internalListener = new TaskListener() {
        @Override
        public void onTaskStart(Task task) {
            uiListener.onTaskStart(task);
        }

        @Override
        public void onTaskFailed(Task task, String errorMessage, Throwable throwable) {
            uiListener.onTaskFailed(task, errorMessage, throwable);
            notifyProgress(errorMessage);
        }

        @Override
        public void onTaskMessage(Task task, String message) {
            uiListener.onTaskMessage(task, message);
            notifyCompleted();
            // Pops the top command and ignores it, so later retry and undo reach the one below; on
            // an empty stack EmptyListener is released instead.
            commandStack.popAndApply(popped -> { }, EmptyListener.INSTANCE);
        }

        @Override
        public void onTaskDone(Task task) {
            uiListener.onTaskDone(task);
        }
    };

    /**
     * Keeps activeTasks in step with task lifecycle; each change runs on the main thread.
     */
    private final TaskListener uiListener = new TaskListener() {
        private final MainThreadExecutor executor = new MainThreadExecutor();

        private void removeOnDone(final Task task) {
            activeTasks.remove(task);
        }

        private void removeOnMessage(final Task task) {
            activeTasks.remove(task);
        }

        private void removeOnFailed(final Task task) {
            activeTasks.remove(task);
        }

        private void addTask(final Task task) {
            activeTasks.add(task);
        }

        @Override
        public void onTaskStart(Task task) {
            executor.execute(() -> addTask(task));
        }

        @Override
        public void onTaskFailed(Task task, String errorMessage, Throwable throwable) {
            executor.execute(() -> removeOnFailed(task));
        }

        @Override
        public void onTaskMessage(Task task, String message) {
            executor.execute(() -> removeOnMessage(task));
        }

        @Override
        public void onTaskDone(Task task) {
            executor.execute(() -> removeOnDone(task));
        }
    };

    private TaskManager() {
        commandStack = new CommandStack();
        observers = new ArrayList<>();
        activeTasks = new HashSet<>();
        currentTask = null;
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each notify helper calls one ActionListener method on every non-null observer: this one
     * onFinish, notifyFailed onMessage, notifyStarted onAttach, notifyCompleted onStart and
     * notifyProgress onError.
     */
    private void notifyFinished() {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onFinish();
            }
        }
    }

    private void notifyFailed(final String errorMessage) {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onMessage(errorMessage);
            }
        }
    }

    private void notifyStarted(final Task task) {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onAttach(task);
            }
        }
    }

    private void notifyCompleted() {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onStart();
            }
        }
    }

    private void notifyProgress(final String errorMessage) {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onError(errorMessage);
            }
        }
    }

    public void removeObserver(final ActionListener observer) {
        observers.remove(observer);
    }

    /**
     * Pushes before starting, so retryCommand and undoCommand reach this copy even while it runs.
     * The caller's listener stands in for this manager, so observers are not told of its events.
     */
    public void copyFile(final Context context, final FileInfo2 sourceInfo, final String destinationName, final TaskListener listener) {
        final TaskListener compositeListener = new CompositeListener(uiListener, listener);
        final BasePresenter command = new FileCopyTask(sourceInfo, destinationName, context, compositeListener);
        commandStack.push(command);
        command.start();
    }

    /**
     * Starts the top command again without popping it; on an empty stack it only logs.
     */
    public void retryCommand() {
        commandStack.peekAndApply(
                Task::start,
                new Releasable() {
                    @Override
                    public void release() {
                        Log2.debug(this.getClass().getName(), "can't retry command");
                    }
                }
        );
    }

    /**
     * Cancels the top command but leaves it on the stack, so a later retryCommand starts it again.
     */
    public void undoCommand() {
        commandStack.peekAndApply(
                Task::cancel,
                new Releasable() {
                    @Override
                    public void release() {
                        Log2.debug(this.getClass().getName(), "can't undo command");
                    }
                }
        );
    }

    @Override
    public void onTaskStart(Task task) {
        notifyStarted(task);
    }

    @Override
    public void onTaskFailed(Task task, String errorMessage, Throwable throwable) {
        // Only the held task returns the manager to idle; failures of other tasks leave isIdle as
        // it was.
        if (task == currentTask) {
            currentTask = null;
        }
        notifyFailed(errorMessage);
    }

    @Override
    public void onTaskMessage(Task task, String message) {
        notifyStatus(task, message);
    }

    public void addObserver(final ActionListener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * The created task must be a ProgressTask or the cast throws ClassCastException; this method
     * stores it but neither starts it nor pushes it, so retry and undo never reach it.
     */
    public void loadItems(final ItemLoader loadItemsCommand, final List<FileInfo2> itemPaths) {
        final CompositeListener listener = new CompositeListener(uiListener, this);
        currentTask = (ProgressTask) loadItemsCommand.create(itemPaths, listener);
    }

    @Override
    public void onTaskDone(Task task) {
        notifyFinished();
    }

    public void deleteFile(final PresenterContract command, final FileInfo2 item, final ResultListener listener) {
        final CompositeListener composite = new CompositeListener(uiListener, this);
        // Wraps the one item in an immutable single-element list; the created command must be a
        // DeleteClipboardFilesCommand or the cast throws.
        final DeleteClipboardFilesCommand delete = (DeleteClipboardFilesCommand) command.create(Collections.singletonList(item), composite);
        delete.setDeleteCommandListener(listener);
        commandStack.push(delete);
        delete.start();
    }

    /**
     * Passes the caller's listener through unwrapped, without uiListener or this manager, so this
     * delete is not added to activeTasks and observers are not told of it.
     */
    public void deleteFiles(final PresenterContract command, final List<FileInfo2> items, final TaskListener listener) {
        final DeleteClipboardFilesCommand delete = (DeleteClipboardFilesCommand) command.create(items, listener);
        commandStack.push(delete);
        delete.start();
    }

    public Set<Task> getActiveTasks() {
        return activeTasks;
    }

    public TaskListener getInternalListener() {
        return internalListener;
    }

    /**
     * True until a load, fetch or import sets currentTask; copyFolder refuses to run while this is
     * true.
     */
    public boolean isIdle() {
        return null == currentTask;
    }

    public void fetchItems(final ItemsFetcher fetchItemsCommand, final List<FileInfo2> parent) {
        final CompositeListener listener = new CompositeListener(uiListener, this);
        currentTask = (ProgressTask) fetchItemsCommand.create(parent, listener);
    }

    public void importDocuments(final Context context, final List documents) {
        final CompositeListener listener = new CompositeListener(uiListener, this);
        currentTask = new DocumentImportTask(documents, context, listener);
    }

    public void notifyStatus(final Task task, final String message) {
        for (ActionListener o : observers) {
            if (null != o) {
                o.onStatus(message, new UndoableTaskFilter().isUndoable(task));
            }
        }
        // Compares exact classes: a DeleteClipboardFilesCommand keeps currentTask, while any other
        // task, subclasses included, clears it. For example, a status message from the task stored
        // by loadItems sets currentTask to null and makes isIdle return true.
        if (task.getClass() == DeleteClipboardFilesCommand.class) {
            return;
        }
        currentTask = null;
    }

    public void copyFolder(final Context context, final FileInfo2 sourceInfo, final TaskListener listener) {
        // Uses the held task as the copy source and also adds the composite to it, so the caller
        // and uiListener hear that task's events too.
        if (!isIdle()) {
            final CompositeListener composite = new CompositeListener(uiListener, listener);
            currentTask.addListener(composite);
            final BasePresenter command = new FolderCopyTask(sourceInfo, currentTask, context, composite);
            commandStack.push(command);
            command.start();
        }
        else {
            // string resource id
            notifyFailed(context.getString(R.string.empty_clipboard));
        }
    }
}
