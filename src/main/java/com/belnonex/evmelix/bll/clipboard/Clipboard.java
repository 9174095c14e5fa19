/*
 * Holds the app-wide clipboard of file operations. Copy, move and camera-upload move only record a
 * pending command; a later paste wraps it in a PasteCommand and runs it against a target folder,
 * while delete and rename run at once. Each command started by paste, delete or rename is pushed
 * onto a ClipboardCommandHistory, so undo and retry act on the newest entry. A tracking listener
 * attached to each command keeps the executing set current on the main thread. Callbacks that
 * reach this object are passed on to registered IClipboardListeners, and a successful finish of a
 * non-delete command empties the pending command.
 */
package com.belnonex.evmelix.bll.clipboard;

import android.content.Context;
import android.util.Log;

import com.sellalin.zuzik.navigationview.core.null_object.NullParamAction;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.PasteCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.CompositeCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.DeleteCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IClipboardListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICopyMoveCommand;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.utils.MainThreadExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Clipboard implements ICommandListener {

    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static final Clipboard INSTANCE = new Clipboard();

    /**
     * Stack of started commands; undo and retry peek at its top, and only a successful undo pops
     * it.
     */
    private final ClipboardCommandHistory clipboardCommandHistory = new ClipboardCommandHistory();
    private final List<IClipboardListener> clipboardListeners = new ArrayList<>();
    private final Set<ICommand> executingCommands = new HashSet<>();
    /**
     * Pending copy or move waiting for paste; null means the clipboard is empty, and each new copy
     * or move replaces the previous one.
     */
    private ICopyMoveCommand lastCommand = null;

    /**
     * Used for undo runs: it updates the executing set like any command, then reports the undo
     * outcome to clipboard listeners instead of the normal finish callbacks.
     */
    private final ICommandListener undoCommandListener = new ICommandListener() {
        @Override
        public void onCommandDidStart(ICommand command) {
            executingCommandsListener.onCommandDidStart(command);
        }

        @Override
        public void onCommandDidCancel(ICommand command) {
            executingCommandsListener.onCommandDidCancel(command);
        }

        @Override
        public void onCommandDidFinishWithError(ICommand command, String message, Throwable error) {
            executingCommandsListener.onCommandDidFinishWithError(command, message, error);
            onClipboardCommandUndoWithError(message);
        }

        @Override
        public void onCommandDidFinish(ICommand command, String message) {
            executingCommandsListener.onCommandDidFinish(command, message);
            onClipboardCommandUndo();
            // Drops the undone command from the history with a no-op action, so the next undo
            // reaches the command started before it; an empty history does nothing.
            clipboardCommandHistory.popToken(NullParamAction.getInstance(), NullAction.INSTANCE);
        }
    };

    // Tracks running commands; the set is only modified on the main thread
    private final ICommandListener executingCommandsListener = new ICommandListener() {
        // Callbacks may arrive on worker threads, so every change to the HashSet is posted here
        // rather than done inline.
        private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

        @Override
        public void onCommandDidStart(ICommand command) {
            mainThreadExecutor.execute(() -> executingCommands.add(command));
        }

        @Override
        public void onCommandDidCancel(ICommand command) {
            mainThreadExecutor.execute(() -> executingCommands.remove(command));
        }

        @Override
        public void onCommandDidFinishWithError(ICommand command, String message, Throwable error) {
            mainThreadExecutor.execute(() -> executingCommands.remove(command));
        }

        @Override
        public void onCommandDidFinish(ICommand command, String message) {
            mainThreadExecutor.execute(() -> executingCommands.remove(command));
        }
    };

    /**
     * Exposes the undo listener; no method in this class attaches it to a command.
     */
    public ICommandListener getUndoCommandListener() {
        return undoCommandListener;
    }

    public static Clipboard getInstance() {
        return INSTANCE;
    }

    private Clipboard() {
    }

    public boolean isEmpty() {
        return lastCommand == null;
    }

    /**
     * Returns the live set rather than a copy, and it changes only after the posted main-thread
     * tasks run.
     */
    public Set<ICommand> getExecutingCommands() {
        return executingCommands;
    }

    /**
     * Only records the command, nothing runs yet; the composite listener includes this object so a
     * later finish reaches clipboard listeners and clears the pending command.
     */
    public void copy(ApiClientWrapper apiClientWrapper, Context context, List<FileInfo> list) {
        lastCommand = new MultipleCopyCommand(apiClientWrapper, list, context, new CompositeCommandListener(executingCommandsListener, this));
    }

    public void move(ApiClientWrapper apiClientWrapper, Context context, List<FileInfo> list) {
        lastCommand = new MultipleMoveCommand(apiClientWrapper, list, context, new CompositeCommandListener(executingCommandsListener, this));
    }

    /**
     * Same as move, but the command is built without an API client.
     */
    public void moveCameraUploadFilesForMigration(Context context, List<FileInfo> list) {
        lastCommand = new CameraUploadMultipleMoveCommand(list, context, new CompositeCommandListener(executingCommandsListener, this));
    }

    /**
     * Replaces the pending command's listener with tracking plus the caller's listener, so the
     * clipboard itself only hears about this paste if the caller forwards to it; until then
     * lastCommand stays set.
     */
    public void paste(final Context context, final FileInfo target, final ICommandListener listener) {
        if (!isEmpty()) {
            CompositeCommandListener commandListeners = new CompositeCommandListener(executingCommandsListener, listener);
            lastCommand.setCommandListener(commandListeners);
            ICommand command = new PasteCommand(target, lastCommand, context, commandListeners);
            // Pushed before execute, so it is already the history top that undo and retry see
            // while it runs.
            clipboardCommandHistory.pushToken(command);
            command.execute();
        } else {
            // Nothing is pushed or run; clipboard listeners just receive the empty-clipboard
            // message as an error.
            final String message = context.getString(R.string.empty_clipboard);
            onClipboardCommandDidFinishWithError(message);
        }
    }

    /**
     * Uses this object as listener, so on finish onClipboardCommandDidFinish sees a DeleteCommand
     * and keeps the pending copy or move.
     */
    public void delete(Context context, FileInfo node, DeleteCommandListener deleteCommandListener) {
        CompositeCommandListener listener = new CompositeCommandListener(executingCommandsListener, this);
        DeleteCommand command = new DeleteCommand(node, context, listener);
        command.setOnDeleteCommandListener(deleteCommandListener);
        clipboardCommandHistory.pushToken(command);
        command.execute();
    }

    /**
     * Completion goes to the caller's listener and the tracking set only, not to clipboard
     * listeners.
     */
    public void delete(ApiClientWrapper apiClientWrapper, final Context context, List<FileInfo> node, ICommandListener commandListener) {
        CompositeCommandListener listener = new CompositeCommandListener(executingCommandsListener, commandListener);
        MultipleBatchDeleteCommand command = new MultipleBatchDeleteCommand(apiClientWrapper, node, context, listener);
        clipboardCommandHistory.pushToken(command);
        command.execute();
    }

    /**
     * Routes completion through this object: for example, copy then rename with this overload ends
     * in onClipboardCommandDidFinish, which sets lastCommand to null, so the copied files can no
     * longer be pasted.
     */
    public void rename(final Context context, FileInfo node, String newName) {
        rename(context, node, newName, this);
    }

    public void rename(final Context context, FileInfo node, String newName, final ICommandListener commandListener) {
        CompositeCommandListener listener = new CompositeCommandListener(executingCommandsListener, commandListener);
        ICommand command = new CachedRenameCommand(node, newName, context, listener);
        clipboardCommandHistory.pushToken(command);
        command.execute();
    }

    /**
     * Peeks rather than pops, so a failed undo leaves the command in place; with an empty history
     * it only logs.
     */
    public void undoLastCommand() {
        clipboardCommandHistory.peekToken(ICommand::undo, new Action() {
            @Override
            public void execute() {
                Log.d(getClass().getName(), "can't undo command");
            }
        });
    }

    /**
     * Runs the newest history entry again with the listeners it was built with; nothing new is
     * pushed.
     */
    public void retryLastCommand() {
        clipboardCommandHistory.peekToken(ICommand::execute, new Action() {
            @Override
            public void execute() {
                Log.d(getClass().getName(), "can't retry command");
            }
        });
    }

    @Override
    public void onCommandDidStart(ICommand command) {
        onClipboardCommandDidStart(command);
    }

    @Override
    public void onCommandDidFinishWithError(ICommand command, String failMessage, Throwable exception) {
        // Only the message is forwarded; the exception is not passed to clipboard listeners.
        onClipboardCommandDidFinishWithError(failMessage);
    }

    @Override
    public void onCommandDidFinish(ICommand command, String successMessage) {
        onClipboardCommandDidFinish(command, successMessage);
    }

    @Override
    public void onCommandDidCancel(ICommand command) {
        onClipboardCommandCanceled();
    }

    /**
     * Each notify helper walks the list in registration order and skips null entries.
     */
    private void onClipboardCommandUndo() {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                listener.onClipboardCommandUndoFinish();
            }
        }
    }

    private void onClipboardCommandUndoWithError(String message) {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                listener.onClipboardCommandUndoFinishWithError(message);
            }
        }
    }

    private void onClipboardCommandDidStart(ICommand command) {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                listener.onClipboardCommandDidStart(command);
            }
        }
    }

    public void onClipboardCommandDidFinish(ICommand command, String message) {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                // Each listener gets the same undo decision, computed per listener from the
                // finished command's type and files.
                listener.onClipboardCommandDidFinish(message, new ShouldShowUndoActionPredicate().satisfied(command));
            }
        }
        // Deletions leave the clipboard contents in place
        if (command.getClass() != DeleteCommand.class && command.getClass() != MultipleDeleteCommand.class) {
            // Classes are compared exactly, so any other command class, including a subclass of
            // the two listed, clears the pending copy or move.
            lastCommand = null;
        }
    }

    private void onClipboardCommandDidFinishWithError(String message) {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                listener.onClipboardCommandDidFinishWithError(message);
            }
        }
    }

    private void onClipboardCommandCanceled() {
        for (IClipboardListener listener : clipboardListeners) {
            if (listener != null) {
                listener.onClipboardCommandCanceled();
            }
        }
    }

    /**
     * Duplicates are ignored, so a listener registered twice is still notified once per event.
     */
    public void addClipboardListener(IClipboardListener listener) {
        if (!clipboardListeners.contains(listener)) {
            clipboardListeners.add(listener);
        }
    }

    public void removeClipboardListener(IClipboardListener listener) {
        clipboardListeners.remove(listener);
    }
}
