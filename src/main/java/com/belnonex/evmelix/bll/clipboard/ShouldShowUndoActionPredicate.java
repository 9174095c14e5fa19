/*
 * Decides whether a finished command's success notice should offer undo. Single and multiple moves
 * offer it unless a moved file's path is a top-level encryption folder. Instances of the delete,
 * batch delete, multiple delete and rename command classes never offer it, and any other command
 * does.
 */
package com.belnonex.evmelix.bll.clipboard;

import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.encryption.predicate.TopLevelEncryptionFolderPredicate;

class ShouldShowUndoActionPredicate implements Predicate<ICommand> {

    private final TopLevelEncryptionFolderPredicate topLevelEncryptionFolderPredicate = new TopLevelEncryptionFolderPredicate();

    @Override
    public boolean satisfied(ICommand command) {
        // Moves are checked first, so they are decided by their files' paths instead of by the
        // type checks below.
        if (command instanceof MoveCommand) {
            return shouldShowFor((MoveCommand) command);
        }

        if (command instanceof MultipleMoveCommand) {
            return shouldShowFor((MultipleMoveCommand) command);
        }

        // For example, a PasteCommand matches none of these types and gets undo, while a
        // DeleteCommand gets none.
        return !(command instanceof DeleteCommand) &&
                !(command instanceof MultipleBatchDeleteCommand) &&
                !(command instanceof MultipleDeleteCommand) &&
                !(command instanceof RenameCommand);
    }

    private boolean shouldShowFor(MoveCommand moveCommand) {
        return !isTopLevelEncryptionFolder(moveCommand.getFile());
    }

    /**
     * One matching file is enough: moving two files where the second is a top-level encryption
     * folder returns false.
     */
    private boolean shouldShowFor(MultipleMoveCommand multipleMoveCommand) {
        for (FileInfo file : multipleMoveCommand.getFiles()) {
            if (isTopLevelEncryptionFolder(file)) {
                return false;
            }
        }
        return true;
    }

    private boolean isTopLevelEncryptionFolder(FileInfo file) {
        return topLevelEncryptionFolderPredicate.satisfied(file.getPath());
    }
}
