/*
 * Deletes a list of files by letting the multi-file base command build one DeleteCommand per file,
 * while marking those files as in progress in a shared repository. The files are added to that
 * repository after the base execute call returns and removed on success, on error and again when
 * the fail message is built. Result texts come from the delete-qualified message factory, except
 * that a failure where any collected error is an insufficient-storage error uses its own string
 * template filled with the failed-command count.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.MultipleFileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.predicate.hidrivesdk.InsufficientStorageApiExceptionPredicate;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * pull each file from list inside this command and generates DeleteCommand on it.
 */
public class MultipleDeleteCommand extends MultipleFileOperationCommand<DeleteCommand> {

    /**
     * Qualified with the delete-operation annotation so the delete variant of the message factory
     * is injected, not the copy or move one.
     */
    @Inject
    @DeleteOperation
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;

    /**
     * Shared with other clipboard commands through injection; removing entries here clears the
     * in-progress marks for the same files everywhere the repository is read.
     */
    @Inject
    public CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository;

    public MultipleDeleteCommand(ApiClientWrapper apiClientWrapper, List<FileInfo> files,
                                 Context context, ICommandListener commandListener) {
        super(apiClientWrapper, files, context, commandListener);
        // Injection runs only after the super constructor returns, so both injected fields are
        // still null during that constructor and must not be used from it.
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    protected String getFailMessage() {
        // Clearing the in-progress marks here means asking for the fail message also releases the
        // files, on top of doOnError doing the same.
        currentlyProcessingClipboardFilesRepository.removeAll(files);

        // Example: three deletes fail and one of their errors matches the storage predicate, so
        // the text is the storage template formatted with 3 instead of the factory's message.
        if(containsInsufficientStorageError()){
            return formatMessage(R.string.error_multiple_delete_template_insufficient_storafe, getFailCommandsCount());
        }

        return clipboardOperationMessageFactory.createFailMessage(files, getFailCommandsCount());
    }

    public void execute() {
        super.execute();

        // Runs after super.execute() returns, so the files are marked as in progress only once the
        // base execution call has come back.
        currentlyProcessingClipboardFilesRepository.addAll(files);
    }

    private boolean containsInsufficientStorageError(){
        // A new predicate is built per error; anyMatch stops at the first match and yields false
        // for an empty error list.
        return Stream.of(getErrors()).anyMatch(throwable -> new InsufficientStorageApiExceptionPredicate().satisfied(throwable));
    }

    @Override
    protected String getSuccessMessage() {
        return clipboardOperationMessageFactory.createSuccessMessage(files, getSuccessCommandsCount());
    }

    @Override
    protected DeleteCommand getCommand(FileInfo file, Context context) {
        // Each per-file command gets the no-op listener, so its own callbacks reach nobody;
        // user-facing texts come from this command's message overrides.
        return new DeleteCommand(file, context, NullCommandListener.INSTANCE);
    }

    @Override
    protected void doOnSuccess() {
        currentlyProcessingClipboardFilesRepository.removeAll(files);
    }

    @Override
    protected void doOnError() {
        currentlyProcessingClipboardFilesRepository.removeAll(files);
    }

    /**
     * The looked-up resource string is the format template and the count is its only argument.
     */
    private String formatMessage(int messageID, int messagesCount) {
        return String.format(context.getString(messageID), messagesCount);
    }
}
