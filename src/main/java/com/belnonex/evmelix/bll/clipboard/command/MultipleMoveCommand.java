/*
 * Moves a list of files to one destination by letting the multi-file base command build one
 * MoveCommand per file and handing each the shared destination just before it runs. While the
 * batch runs, the files are marked as in progress in a shared repository: added after the base
 * execute call returns and removed on success or error. Success and failure texts come from the
 * move-qualified message factory, using the base class's success and fail counts.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.MultipleFileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.MoveOperation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleCopyMoveCommand;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import java.util.List;

import javax.inject.Inject;

public class MultipleMoveCommand extends MultipleFileOperationCommand<MoveCommand> implements IMultipleCopyMoveCommand {

    /**
     * Shared in-progress file store, the same repository type the delete batch uses, so both
     * commands mark and release files in one place.
     */
    @Inject
    CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository;

    @Inject
    @MoveOperation
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;

    /**
     * Target folder for every per-file move; set through the interface setter, typically by a
     * paste step, and read when each sub-command is run.
     */
    private FileInfo destination;

    public MultipleMoveCommand(ApiClientWrapper apiClientWrapper, List<FileInfo> files,
                               Context context, ICommandListener commandListener) {
        super(apiClientWrapper, files, context, commandListener);
        // Fields are injected only after the super constructor returns, so they are null
        // throughout that constructor.
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    public FileInfo getDestination() {
        return destination;
    }

    @Override
    public void setDestination(FileInfo destination) {
        this.destination = destination;
    }

    @Override
    public void execute() {
        super.execute();

        // Added after super.execute() returns, so the in-progress marks appear only once the base
        // execution call has come back.
        currentlyProcessingClipboardFilesRepository.addAll(files);
    }

    @Override
    protected void executeCommand(MoveCommand moveCommand) {
        // The destination is read at the moment each sub-command runs, so setDestination must
        // happen before execute; a null destination is passed on unchanged.
        moveCommand.setDestination(destination);

        // Delegating to the base keeps its per-command handling, such as success and failure
        // counting, in force for moves.
        super.executeCommand(moveCommand);
    }

    @Override
    protected String getFailMessage() {
        // Unlike the delete batch, no storage-specific message is chosen here; every failure text
        // comes from the move-qualified factory.
        return clipboardOperationMessageFactory.createFailMessage(files, getFailCommandsCount());
    }

    @Override
    protected String getSuccessMessage() {
        return clipboardOperationMessageFactory.createSuccessMessage(files, getSuccessCommandsCount());
    }

    @Override
    protected MoveCommand getCommand(FileInfo file, Context context) {
        // Per-file commands report to the no-op listener, so only this batch's messages reach the
        // user.
        return new MoveCommand(file, context, NullCommandListener.INSTANCE);
    }

    /**
     * Success and error both drop the files from the in-progress repository, so the marks are
     * released whichever way the batch ends.
     */
    @Override
    protected void doOnSuccess() {
        currentlyProcessingClipboardFilesRepository.removeAll(files);
    }

    @Override
    protected void doOnError() {
        currentlyProcessingClipboardFilesRepository.removeAll(files);
    }
}
