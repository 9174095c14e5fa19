/*
 * Copies one file into a destination folder as a clipboard command, but only if the user's quota
 * still has room for the file plus a fixed reserve. startExecution chains a quota query into the
 * encrypted copy gateway, which runs only when space suffices. It reports success or failure
 * through the base command's start, finish and error hooks, using messages from the copy-operation
 * message factory. The copied file's info is kept in result so undo can delete the copy at its new
 * path. destination is read when execution starts and again in undo, so it is set before either.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.api.bll.quota.QuotaGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.CopyOperation;
import com.belnonex.evmelix.core.api.bll.quota.QuotaGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ISingleCopyMoveCommand;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.rx.IoToMainObservableTransformer;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfo;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CopyCommand extends FileOperationCommand implements ISingleCopyMoveCommand {

    /**
     * Headroom that must stay free after the copy: 100 * 1024 * 1024 = 104,857,600 bytes. It is
     * computed in int arithmetic and then widened to long, and the value fits in an int.
     */
    private static final long RESERVED_SPACE_BYTES = 100 * 1024 * 1024; //100MB

    @Inject
    EncryptedCopyMoveGatewayFactory encryptedCopyMoveGatewayFactory;

    @Inject
    @CopyOperation
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;
    @DefaultWithTimeout
    @Inject
    ApiClientWrapper apiClientWrapper;

    @Inject
    EvmelixPathProvider pathProvider;

    private FileInfo destination;
    /**
     * Starts absent and is set only when a copy succeeds; undo checks it to decide whether there
     * is anything to delete. A success whose gateway result is null still leaves it absent.
     */
    private Optional<FileInfo> result = Optional.absent();

    CopyCommand(FileInfo file, Context context, ICommandListener listener) {
        super(file, context, listener);
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    public FileInfo getDestination() {
        return destination;
    }

    @Override
    public void setDestination(FileInfo dest) {
        destination = dest;
    }

    @Override
    protected void startExecution() {
        onCommandDidStart();
        // The gateway is built and put into copy mode before the quota check, but its execute() is
        // only called inside flatMap when space suffices, so no copy starts otherwise.
        EncryptedCopyMoveGateway encryptedCopyGateway = encryptedCopyMoveGatewayFactory.create(file, destination);
        encryptedCopyGateway.setCopyMode(true);
        // Example: 500 MB available and a 450 MB file give 450 + 100 = 550 MB, which is not below
        // 500. The chain then emits an INSUFFICIENT_STORAGE ApiException, and onError reports a
        // fail message instead of copying.
        accountHasEnoughSpaceToCopyFile()
                .flatMap(accountHasEnoughSpace -> accountHasEnoughSpace
                        ? encryptedCopyGateway.execute()
                        : Observable.error(new ApiException(ErrorCode.INSUFFICIENT_STORAGE, "No enough space")))
                .compose(new IoToMainObservableTransformer<>())
                .subscribe(
                        domainGatewayResult -> {
                            // A result that carries an error counts as a failure even though the
                            // stream emitted normally; errors raised by the stream itself go to
                            // the second subscribe callback.
                            if (domainGatewayResult.getError() != null) {
                                onError(domainGatewayResult.getError());
                            } else {
                                result = Optional.fromNullable(domainGatewayResult.getResult());
                                // The success message names only this file, with a count of 1.
                                onCommandDidFinish(clipboardOperationMessageFactory.createSuccessMessage(Collections.singletonList(file), 1));
                            }
                        },
                        this::onError
                );
    }

    /**
     * The comparison is strictly greater-than, so available space exactly equal to the file size
     * plus the reserve counts as not enough.
     */
    private Observable<Boolean> accountHasEnoughSpaceToCopyFile() {
        return getUserSpace().map(userSpaceInfo ->
                userSpaceInfo.getAvailableSpace() > getFile().getContentLength() + RESERVED_SPACE_BYTES);
    }

    private Observable<UserSpaceInfo> getUserSpace() {
        // Builds a new user-scope quota gateway on every call, using the timeout-qualified API
        // client.
        return new QuotaGatewayFactoryImpl(apiClientWrapper).create(QuotaGateway.SCOPE_USER)
                .execute()
                .flatMap(result -> {
                    List resultList = result.getResult();
                    // A null result list means the query failed, so the gateway's own error is
                    // emitted instead. A list that UserSpaceInfo cannot parse becomes a
                    // RuntimeException.
                    if (resultList != null) {
                        UserSpaceInfo userSpaceInfo = UserSpaceInfo.tryCreateUserSpaceInfo(context, resultList, pathProvider);
                        return userSpaceInfo != null
                                ? Observable.just(userSpaceInfo)
                                : Observable.error(new RuntimeException("Can't parse user space info"));
                    }
                    return Observable.error(result.getError());
                });
    }

    @Override
    public void onError(Throwable error) {
        // Failures from both the space check and the copy arrive here. They are wrapped with a
        // fail message for this one file, count 1, and passed to the base class's two-argument
        // onError.
        onError(clipboardOperationMessageFactory.createFailMessage(Collections.singletonList(file), 1), error);
    }

    @Override
    public void undo() {
        // Only a copy that finished with a non-null result can be undone; otherwise a warning is
        // logged and nothing is deleted.
        if (result.isPresent()) {
            FileInfo info = result.get();
            // Rebuilds the file info with its path set to destination path + "/" + name, keeping
            // every other attribute of the copy. For example, destination /docs and name a.pdf
            // give /docs/a.pdf.
            info = new RemoteFileInfo(
                    info.getId(),
                    destination.getPath() + "/" + info.getName(),
                    info.getName(),
                    info.isDirectory(),
                    info.getLastModified(),
                    info.getCreationTime(),
                    info.getContentLength(),
                    info.isHidden(),
                    info.isReadable(),
                    info.isWritable(),
                    info.isTeamfolder(),
                    info.getMembersCount(),
                    info.getMHash(),
                    info.getImageInfo()
            );
            // The deletion runs as its own command and reports to the clipboard's undo listener,
            // not to this command's listener.
            new DeleteCommand(
                    info,
                    context,
                    Clipboard.getInstance().getUndoCommandListener()
            ).execute();
        } else {
            Log.w(getClass().getSimpleName(), "Copied file is absent");
        }
    }
}
