/*
 * Copies several entries to one destination by having the base MultipleFileOperationCommand create
 * and run one CopyCommand per entry. This class supplies the messages and empty success and error
 * hooks, and sets the shared destination on each inner command just before it runs.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.MultipleFileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.CopyOperation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.command.InsufficientStorageErrorCommandResultInterceptor;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleCopyMoveCommand;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import java.util.List;

import javax.inject.Inject;

public class MultipleCopyCommand extends MultipleFileOperationCommand<CopyCommand> implements IMultipleCopyMoveCommand {

    /**
     * Injected only after the base constructor returns, so the base constructor must not use it.
     */
    @CopyOperation
    @Inject
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;

    private FileInfo destination;

    public MultipleCopyCommand(ApiClientWrapper apiClientWrapper, List<FileInfo> fileInfos, Context context, ICommandListener commandListener) {
        // The insufficient-storage interceptor is handed to the base class for the results of the
        // inner commands.
        super(apiClientWrapper, fileInfos, context, commandListener, new InsufficientStorageErrorCommandResultInterceptor());
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    protected String getFailMessage() {
        // Counts come from the base class, so the message reflects the inner commands that
        // actually failed.
        return clipboardOperationMessageFactory.createFailMessage(files, getFailCommandsCount());
    }

    @Override
    protected String getSuccessMessage() {
        return clipboardOperationMessageFactory.createSuccessMessage(files, getSuccessCommandsCount());
    }

    @Override
    protected void doOnSuccess() {
        //do nothing
    }

    @Override
    protected void doOnError() {
        //do nothing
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
    protected CopyCommand getCommand(FileInfo file, Context context) {
        // Each inner copy gets NullCommandListener.INSTANCE rather than this command as its
        // listener.
        return new CopyCommand(file, context, NullCommandListener.INSTANCE);
    }

    @Override
    protected void executeCommand(CopyCommand command) {
        // The destination is read when each command starts, so setDestination must be called
        // before execution; if it is never set, null is passed on.
        command.setDestination(destination);
        super.executeCommand(command);
    }
}
