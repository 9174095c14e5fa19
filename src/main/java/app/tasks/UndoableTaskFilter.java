/*
 * Decides whether a task is reported as undoable. A ClipboardMoveCommand is undoable unless one of
 * its results matches EncryptedHiddenCacheFilter; a DeleteClipboardFilesCommand or a FileMoveTask
 * never is; any other task is.
 */
package app.tasks;

import app.clipboard.command.ClipboardMoveCommand;
import app.clipboard.delete.DeleteClipboardFilesCommand;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.file.transfer.FileMoveTask;
import app.filter4.Predicate;
import app.model.FileInfo2;
import app.task2.Task;

class UndoableTaskFilter implements Predicate<Task> {
    private final EncryptedHiddenCacheFilter checker = new EncryptedHiddenCacheFilter();


    private boolean isBlocked(final FileInfo2 item) { return checker.matches(item); }

    private boolean hasNoBlockedItems(final ClipboardMoveCommand command) {
        // With an empty result list nothing is blocked, so the method returns true.
        for (final FileInfo2 item : command.getResults()) {
            if (isBlocked(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean test(final Task task) { return isUndoable(task); }

    public boolean isUndoable(final Task task) {
        if (task instanceof ClipboardMoveCommand) {
            return hasNoBlockedItems((ClipboardMoveCommand) task);
        }
        return !(task instanceof DeleteClipboardFilesCommand) && !(task instanceof FileMoveTask);
    }
}
