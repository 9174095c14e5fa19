/*
 * Runs a prepared copy or move command with the file this command was built on as its destination,
 * and forwards undo and, where the wrapped command is itself a file operation, errors to it.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICopyMoveCommand;

public class PasteCommand extends FileOperationCommand {

    private final ICopyMoveCommand executedCommand;

    public PasteCommand(FileInfo filePattern, ICopyMoveCommand executedCommand, Context context, ICommandListener commandListener) {
        super(filePattern, context, commandListener);

        this.executedCommand = executedCommand;
    }

    @Override
    protected void startExecution() {
        // The destination must be set before execute, since the wrapped command reads it while
        // running.
        executedCommand.setDestination(file);
        executedCommand.execute();
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are forwarded only when the wrapped command is a file operation; for any other
        // implementation they are dropped here.
        if (executedCommand instanceof FileOperationCommand) {
            ((FileOperationCommand) executedCommand).onError(throwable);
        }
    }

    public void undo() {
        executedCommand.undo();
    }
}
