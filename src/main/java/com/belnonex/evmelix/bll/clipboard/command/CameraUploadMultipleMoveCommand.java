/*
 * Moves a list of files to a destination, choosing the route by path. If any path satisfies the
 * encrypted remote path predicate, the work goes to a MultipleMoveCommand; otherwise one gateway
 * from MoveGatewayFactoryImpl moves them all in a single call. The class is its own listener and
 * relays every event to the caller's listener, or to NullCommandListener when none is given.
 * setDestination must be called before execute, and undo only acts on the delegated route.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.filesystem.move.MoveGatewayFactory;
import com.belnonex.evmelix.core.api.bll.filesystem.move.MoveGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleCopyMoveCommand;
import com.belnonex.evmelix.core.utils.rx.IoToMainObservableTransformer;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import java.util.List;

import javax.inject.Inject;

public class CameraUploadMultipleMoveCommand implements IMultipleCopyMoveCommand, ICommandListener {
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @DefaultWithTimeout
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    private final Context context;
    private final List<FileInfo> files;
    private final MoveGatewayFactory moveGatewayFactory;
    private FileInfo destination;
    private ICommandListener commandListener;
    private MultipleMoveCommand command;

    /**
     * Injection runs first because apiClientWrapper and the predicate are used right after.
     * setCommandListener runs while command is still null, so only the relay listener is set here.
     */
    public CameraUploadMultipleMoveCommand(List<FileInfo> files, Context context, ICommandListener listener)  {
        ApplicationComponent.from(context).inject(this);
        setCommandListener(listener);
        this.files = files;
        moveGatewayFactory = new MoveGatewayFactoryImpl(apiClientWrapper);
        this.context = context;
        // One encrypted path sends the whole list through MultipleMoveCommand, which gets this
        // object as its listener so its events pass through the relay methods below.
        if (areEncryptedFiles(files)) {
            command = new MultipleMoveCommand(apiClientWrapper, files, context, this);
        }
    }

    @Override
    public List<FileInfo> getFiles() {
        return files;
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
        // The delegate receives the destination only at execute time, so any setDestination call
        // made before execute takes effect.
        if (command != null) {
            command.setDestination(destination);
            command.execute();
        } else {
            onCommandDidStart(this);
            // A null or empty list, or no destination, is reported as an error carrying the empty
            // clipboard message, right after the start event.
            if (files == null || files.isEmpty() || destination == null) {
                String errorMessage = context.getString(R.string.empty_clipboard);
                onCommandDidFinishWithError(this, errorMessage, new Exception(errorMessage));
            } else {
                // The transformer runs the move off the main thread and delivers the result on it,
                // so the listener is called from the main thread.
                moveGatewayFactory.create(files, destination).execute()
                        .compose(new IoToMainObservableTransformer<>())
                        .subscribe(result -> {
                            if (result.getError() != null) {
                                onCommandDidFinishWithError(this, result.getError().getMessage(), result.getError());
                            } else {
                                // Success needs one result per file. For example, 5 files with 3
                                // results reports an error whose message carries 5 - 3 = 2.
                                int successfulElements = result.getResult().size();

                                if (successfulElements == files.size()) {
                                    onCommandDidFinish(this, context.getString(R.string.success_multiple_files_move_template, files.size()));
                                } else {
                                    String errorMessage = context.getString(R.string.error_multiple_elements_move_template, files.size() - successfulElements);
                                    onCommandDidFinishWithError(this, errorMessage, new Exception(errorMessage));
                                }
                            }
                        }, throwable -> {
                            // A failure of the stream itself is reported as every file failing,
                            // using the full list size in the message.
                            onCommandDidFinishWithError(this, context.getString(R.string.error_multiple_elements_move_template, files.size()), throwable);
                        });
            }
        }

    }

    /**
     * Returns true as soon as one path matches; an empty list gives false.
     */
    private boolean areEncryptedFiles(List<FileInfo> files) {
        return Stream.of(files)
                .map(FileInfo::getPath)
                .anyMatch(path -> encryptedRemoteFilePathPredicate.satisfied(path));
    }

    @Override
    public void undo() {
        // Only the delegated move can be undone; for the gateway route this does nothing.
        if (command != null) {
            command.undo();
        }
    }

    @Override
    public void setCommandListener(ICommandListener commandListener) {
        // Later listener changes also reach the delegate once it exists.
        if (command != null) {
            command.setCommandListener(commandListener);
        }
        this.commandListener = commandListener == null ? NullCommandListener.INSTANCE : commandListener;
    }

    @Override
    public void onCommandDidStart(ICommand command) {
        commandListener.onCommandDidStart(command);
    }

    @Override
    public void onCommandDidCancel(ICommand Command) {
        commandListener.onCommandDidCancel(Command);
    }

    @Override
    public void onCommandDidFinishWithError(ICommand command, String message, Throwable throwable) {
        commandListener.onCommandDidFinishWithError(command, message, throwable);
    }

    @Override
    public void onCommandDidFinish(ICommand command, String message) {
        commandListener.onCommandDidFinish(command, message);
    }
}
