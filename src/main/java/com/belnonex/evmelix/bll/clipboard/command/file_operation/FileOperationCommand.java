/*
 * Base for a command that acts on one file: execute first asks CommandCanBeExecutedInspector
 * whether the file may be worked on. On success it runs the subclass's startExecution, and on
 * failure it calls onError(Throwable). The check's Completable is composed with
 * IoToMainCompletableTransformer. Subclasses report progress through the protected notify helpers,
 * which forward to the current listener and do nothing when that listener is null.
 */
package com.belnonex.evmelix.bll.clipboard.command.file_operation;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.bll.clipboard.command.inspector.CommandCanBeExecutedInspector;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ISingleFileCommand;
import com.belnonex.evmelix.core.utils.rx.IoToMainCompletableTransformer;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import javax.inject.Inject;

public abstract class FileOperationCommand implements ISingleFileCommand {

    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    protected final FileInfo file;
    protected final Context context;
    private ICommandListener commandListener;

    public FileOperationCommand(final FileInfo file, final Context context, final ICommandListener commandListener) {
        // Injection runs before the fields are set, so filesLoadingModel is ready by the time
        // execute is called. The given context must lead to an ApplicationComponent.
        ApplicationComponent.from(context).inject(this);
        this.file = file;
        // Only the application context is kept, so a short-lived context such as an Activity is
        // not held by the command.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.commandListener = commandListener;
    }

    @Override
    public void execute() {
        // The two method references split the Completable's outcome: completion goes to
        // startExecution, and an error goes to the abstract onError(Throwable).
        new CommandCanBeExecutedInspector(this, filesLoadingModel)
                .ensureCommandCanBeExecuted(file)
                .compose(new IoToMainCompletableTransformer())
                .subscribe(this::startExecution, this::onError);
    }

    protected abstract void startExecution();

    @Override
    public void setCommandListener(final ICommandListener commandListener) {
        // Null is accepted here, because every notify helper below checks for it before calling.
        this.commandListener = commandListener;
    }

    protected final void onCommandDidStart() {
        if (commandListener != null) {
            commandListener.onCommandDidStart(this);
        }
    }

    protected void onCommandDidFinish(final String message) {
        if (commandListener != null) {
            commandListener.onCommandDidFinish(this, message);
        }
    }

    protected final void onError(final String message, final Throwable error) {
        if (commandListener != null) {
            commandListener.onCommandDidFinishWithError(this, message, error);
        }
    }

    protected final void cancelCommand() {
        if (commandListener != null) {
            commandListener.onCommandDidCancel(this);
        }
    }

    @Override
    public FileInfo getFile() {
        return file;
    }

    /**
     * Receives any error raised while checking whether the command can run, as wired in execute.
     */
    public abstract void onError(final Throwable error);
}
