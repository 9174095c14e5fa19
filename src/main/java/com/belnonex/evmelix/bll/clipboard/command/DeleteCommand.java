/*
 * Deletes one file through an encrypted delete gateway as a clipboard command and, on success,
 * clears the file's local traces. startExecution runs the gateway on an IO scheduler and handles
 * its result on the Android main thread. A result with no error, or with a socket or gateway
 * timeout, goes to onCommandDidFinish. That method clears the file's cache, favorites and
 * encryption entries and posts a FileDeletedEvent before the base finish. Any other error goes to
 * onError, which also notifies the optional delete listener.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.DeleteCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.predicate.hidrivesdk.GatewayTimeoutApiExceptionPredicate;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.event_bus_event.file.FileDeletedEvent;
import com.belnonex.evmelix.manager.EncryptionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.Collections;

import javax.inject.Inject;

public class DeleteCommand extends FileOperationCommand {

    @Inject
    EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory;
    @Inject
    @DeleteOperation
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;
    @Inject
    EncryptionManager encryptionManager;
    @Inject
    EventBus eventBus;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @DefaultWithTimeout
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    FileCacheManager fileCacheManager;
    @Inject
    IFavoritesController favoritesController;

    private DeleteCommandListener deleteCommandListener;

    public DeleteCommand(FileInfo file, Context context, ICommandListener listener) {
        super(file, context, listener);
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    protected void startExecution() {
        onCommandDidStart();
        encryptedDeleteGatewayFactory.create(file, apiClientWrapper)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteGatewayResult -> {
                    Throwable error = deleteGatewayResult.getError();
                    // A timeout counts as success, so the local cleanup in onCommandDidFinish runs
                    // even though no answer came back from the server.
                    if (error != null && !isTimeoutError(error)) {
                        onError(error);
                    } else {
                        onCommandDidFinish(clipboardOperationMessageFactory.createSuccessMessage(Collections.singletonList(file), 1));
                    }
                }, this::onError);
    }

    /**
     * Matches a SocketTimeoutException directly, or any error that the gateway-timeout predicate
     * accepts.
     */
    private boolean isTimeoutError(Throwable error) {
        return error instanceof SocketTimeoutException
                || new GatewayTimeoutApiExceptionPredicate().satisfied(error);
    }

    @Override
    public void undo() {
    }

    @Override
    public void onError(Throwable error) {
        // Sends a fail message for this one file with a count of 1. If a delete listener is set,
        // it also gets the error together with the file's display name.
        onError(clipboardOperationMessageFactory.createFailMessage(Collections.singletonList(file), 1), error);
        if (deleteCommandListener != null)
            deleteCommandListener.onDeletingError(error, fileInfoDecorator.getDisplayName(file));
    }

    /**
     * The local cleanup and the FileDeletedEvent come before the base finish, so anything reacting
     * to the base finish sees the file already removed from the cache, favorites and the
     * encryption manager.
     */
    @Override
    protected void onCommandDidFinish(String message) {
        if (deleteCommandListener != null)
            deleteCommandListener.onDeletingDone();
        fileCacheManager.removeCachedFile(file);
        favoritesController.removeFromFavorites(file.getPath());
        encryptionManager.removePath(file.getPath());
        eventBus.pushEvent(new FileDeletedEvent(file));
        super.onCommandDidFinish(message);
    }

    /**
     * The listener is optional; when none is set, the finish and error paths simply skip the
     * listener calls.
     */
    public void setOnDeleteCommandListener(DeleteCommandListener listener) {
        deleteCommandListener = listener;
    }
}
