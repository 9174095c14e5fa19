/*
 * Renames one remote file and then swaps its cached database entry for the renamed entry. Before
 * calling the server, it checks the cached parent's children for a decoded name equal to the new
 * name and, on a match, raises a local conflict error instead of renaming. Otherwise the rename
 * gateway runs on the io scheduler, the cache update runs on the files-database scheduler, and the
 * outcome is delivered on the main thread as either a renamed message or an error. Every error
 * path goes through the onError override, which picks an already-exists text or a generic
 * cannot-rename text.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.predicate.hidrivesdk.ConflictApiExceptionPredicate;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RenameCommand extends FileOperationCommand {

    /**
     * The default-qualified API client is used for the rename, not one passed by the caller.
     */
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;

    @Inject
    EncryptedRenameGatewayFactory encryptedRenameGatewayFactory;

    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;

    @Inject
    RemoteFileInfoRepository remoteFileInfoRepository;

    /**
     * Files-database scheduler; the cache rewrite is subscribed on it so database work stays off
     * both the io and main threads.
     */
    @Inject
    @FilesDatabase
    Scheduler databaseScheduler;

    private final String newFileName;

    RenameCommand(FileInfo fileInfo, String fileNewName, Context context, ICommandListener commandListener) {
        super(fileInfo, context, commandListener);
        // Injection follows the super constructor, so injected fields are null during it; they are
        // ready before startExecution runs.
        ApplicationComponent.from(context).inject(this);

        newFileName = fileNewName;
    }

    @Override
    protected void startExecution() {
        // The start callback fires before the duplicate check, so a name conflict still yields a
        // start followed by an error.
        onCommandDidStart();
        runRenameGateway(newFileName);
    }

    private void runRenameGateway(String fileNewName) {
        // Comparison is exact and case-sensitive on decoded names; with no cached parent or no
        // children the check passes and the server is asked.
        if (hasChildWithTheSameName()) {
            // This local conflict error skips the network call and goes through the same onError
            // mapping as server errors.
            onError(new ApiException(ErrorCode.CONFLICT, "A file with the same name already exists"));
        } else {
            encryptedRenameGatewayFactory.create(file, fileNewName, apiClientWrapper)
                    .execute()
                    .flatMapSingle(remoteFileInfoGatewayResult ->
                            updateCachedFileInfo(remoteFileInfoGatewayResult.getResult())
                            .toSingleDefault(remoteFileInfoGatewayResult))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGatewayResult, this::onError);
        }
    }

    private boolean hasChildWithTheSameName(){
        // Blocking call on the calling thread; the parent comes from the local cache, not the
        // server.
        RemoteFileInfo parent = cachedRemoteFileMgr.blockingFindParent(file);
        return parent != null && parent.getChilds().size() > 0
                && Stream.of(parent.getChilds())
                .map(FileInfo::getDecodedName)
                .anyMatch(s -> s.equals(newFileName));
    }

    // Replaces the cached entry of the old file with the renamed one
    private Completable updateCachedFileInfo(FileInfo remoteFile) {
        // A null result leaves the cache untouched. Both the old file and the result are cast to
        // RemoteFileInfo, so any other FileInfo type fails with ClassCastException, which reaches
        // onError through the stream.
        return remoteFile == null
                ? Completable.complete()
                : remoteFileInfoRepository
                        .deleteRemoteFileInfo((RemoteFileInfo) file)
                        .andThen(remoteFileInfoRepository.putRemoteFileInfo((RemoteFileInfo) remoteFile))
                        .subscribeOn(databaseScheduler)
                        .ignoreElement();
    }

    private void onGatewayResult(DomainGatewayResult<RemoteFileInfo> remoteFileInfoResult) {
        // The gateway may succeed as a stream yet carry an error in its result; that case is
        // routed to the same error handling as a thrown error.
        if (remoteFileInfoResult.getError() != null) {
            onError(remoteFileInfoResult.getError());
        } else {
            onCommandDidFinish(context.getString(R.string.file_renamed_message));
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors accepted by the conflict predicate get the already-exists text; every other
        // error, network or database, gets the generic cannot-rename text.
        int messageId = new ConflictApiExceptionPredicate().satisfied(error) ?
                R.string.folder_file_already_exists :
                R.string.cant_rename;

        onError(context.getString(messageId), error);
    }

    @Override
    public void undo() {

    }

}
