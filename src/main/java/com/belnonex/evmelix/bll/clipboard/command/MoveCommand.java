/*
 * Moves one file into a destination folder through an encrypted copy-move gateway set to move
 * mode. On success it deletes the stored remote file info for the old path, records the moved
 * file, updates the cache, share link, favorites and event bus, and then notifies the base class.
 * setDestination must be called before execution, because both startExecution and the share-link
 * path read destination. The recorded result drives undo: a reverse MoveCommand wrapped in a
 * PasteCommand targets the source's parent folder, and its listener renames the file back when the
 * move produced a different name.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.MoveOperation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ISingleCopyMoveCommand;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.event_bus_event.file.FileMovedEvent;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

public class MoveCommand extends FileOperationCommand implements ISingleCopyMoveCommand {

    @MoveOperation
    @Inject
    ClipboardOperationMessageFactory clipboardOperationMessageFactory;
    @Inject
    CacheManager cacheManager;
    @Inject
    RemoteFileInfoRepository remoteFileInfoRepository;
    @Inject
    EncryptedCopyMoveGatewayFactory encryptedCopyMoveGatewayFactory;
    @Inject
    IShareLinksManager shareLinksManager;
    @Inject
    EventBus eventBus;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    FavoritesController favoritesController;

    private FileInfo destination;
    /**
     * Holds the moved file reported by the gateway. It stays absent until a successful finish, and
     * both undo and the undo listener act only when it is present.
     */
    private Optional<FileInfo> result = Optional.absent();

    public MoveCommand(FileInfo file, Context context, ICommandListener commandListener) {
        super(file, context, commandListener);
        // Injection happens inside the constructor, so every injected field is set before execute
        // or undo can run.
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
    protected void startExecution() {
        onCommandDidStart();
        EncryptedCopyMoveGateway moveGateway = encryptedCopyMoveGatewayFactory.create(file, destination);
        // false selects move rather than copy.
        moveGateway.setCopyMode(false);
        moveGateway.execute()
                .flatMap(moveResult -> {
                    // A result carrying an error becomes an Observable error, so it goes to
                    // onError instead of the success callback.
                    if (moveResult.getError() == null) {
                        return Observable.just(moveResult);
                    } else {
                        return Observable.error(moveResult.getError());
                    }
                })
                .flatMap(moveResult -> remoteFileInfoRepository
                        .deleteRemoteFileInfo(new RemoteFileInfo(file.getPath()))
                        .andThen(Observable.just(moveResult)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(moveResult -> onCommandDidFinish(clipboardOperationMessageFactory.createSuccessMessage(Collections.singletonList(file), 1), moveResult.getResult()), this::onError);
    }

    @Override
    public void onError(Throwable error) {
        // Builds a fail message for the single source file and passes it, with the throwable, to
        // the two-argument onError.
        onError(clipboardOperationMessageFactory.createFailMessage(Collections.singletonList(file), 1), error);
    }

    @Override
    public void undo() {
        if (result.isPresent()) {
            // The reverse move starts from destination plus the moved name. For example,
            // destination /b and result name x (1).txt give /b/x (1).txt.
            FileInfo fileToCopy = concatDestinationPathAndNameForUndo(result.get());
            MoveCommand command = new MoveCommand(fileToCopy, context, undoMoveCommandListener);
            // The paste target is the source's parent, for example /a for source /a/x.txt, so the
            // file goes back to where it came from.
            PasteCommand pasteCommand = new PasteCommand(new RemoteFileInfo(getPathWithoutFilename()), command, context, undoMoveCommandListener);
            pasteCommand.execute();
        } else {
            Log.w(this.getClass().getSimpleName(), "Moved file is absent");
        }
    }

    // Restores the original name after undoing the move if the server renamed the file.
    private final ICommandListener undoMoveCommandListener = new ICommandListener() {
        // Start, cancel and error events are forwarded unchanged to the clipboard's undo listener.
        @Override
        public void onCommandDidStart(ICommand startedCommand) {
            Clipboard.getInstance().getUndoCommandListener().onCommandDidStart(startedCommand);
        }

        @Override
        public void onCommandDidCancel(ICommand cancelCommand) {
            Clipboard.getInstance().getUndoCommandListener().onCommandDidCancel(cancelCommand);
        }

        @Override
        public void onCommandDidFinishWithError(ICommand erroredCommand, String error, Throwable exception) {
            Log.d("asdasd", "MoveCommand::onCommandDidFinishWithError error:" + exception);
            Clipboard.getInstance().getUndoCommandListener().onCommandDidFinishWithError(erroredCommand, error, exception);
        }

        @Override
        public void onCommandDidFinish(ICommand finishedCommand, String message) {
            // result here belongs to the outer command, so the comparison is between the original
            // source and the name the first move produced.
            if (result.isPresent()) {
                FileInfo fileInfo = result.get();
                // When the decoded names differ, a rename to the source's display name follows,
                // and that rename reports to the undo listener in place of this finish call.
                if (!file.getDecodedName().equals(fileInfo.getDecodedName())) {
                    RemoteFileInfo fileInfoToRename = createFileInfoToRename(fileInfo);
                    RenameCommand renameCommand = new RenameCommand(fileInfoToRename, fileInfoDecorator.getDisplayName(file), context, Clipboard.getInstance().getUndoCommandListener());
                    renameCommand.execute();
                } else {
                    Clipboard.getInstance().getUndoCommandListener().onCommandDidFinish(finishedCommand, message);
                }
            } else {
                Log.w(this.getClass().getSimpleName(), "Moved file is absent");
            }
        }
    };

    /**
     * Builds the file's location after undo by swapping the last path segment for the moved name.
     * For example, /a/x.txt with moved name x (1).txt gives /a/x (1).txt. If the path does not end
     * with the name, every occurrence of the name is replaced. The id is empty, and size, flags
     * and image info come from the source.
     */
    private RemoteFileInfo createFileInfoToRename(FileInfo fileInfo) {
        String path = file.getPath();
        String renamedPath = path.endsWith(file.getName())
                ? path.substring(0, path.length() - file.getName().length()) + fileInfo.getName()
                : path.replace(file.getName(), fileInfo.getName());
        return new RemoteFileInfo(
                "",
                renamedPath,
                fileInfo.getName(),
                fileInfo.isDirectory(),
                fileInfo.getLastModified(),
                fileInfo.getCreationTime(),
                file.getContentLength(),
                file.isHidden(),
                file.isReadable(),
                file.isWritable(),
                file.isTeamfolder(),
                file.getMembersCount(),
                file.getMHash(),
                file.getImageInfo());
    }

    private FileInfo concatDestinationPathAndNameForUndo(FileInfo moveResult) {
        // Only the path is rebuilt here; the other fields come from the move result.
        return copyRemoteFileInfo(moveResult, destination.getPath() + "/" + moveResult.getName());
    }

    /**
     * Uses the name in the move result, or the original name when the result is absent.
     */
    private String concatDestinationPathAndName() {
        // For example, destination /b with result x (1).txt gives /b/x (1).txt. With result
        // absent, source name x.txt gives /b/x.txt.
        String name = result.isPresent() ? result.get().getName() : file.getName();
        return destination.getPath() + "/" + name;
    }

    private String getPathWithoutFilename() {
        String path = file.getPath();
        String suffix = "/" + file.getName();
        // Strips a trailing /name. Otherwise every /name occurrence is removed, and a path without
        // any slash-prefixed name is returned unchanged.
        if (path.endsWith(suffix)) {
            return path.substring(0, path.length() - suffix.length());
        }
        return path.replace(suffix, "");
    }

    private void onCommandDidFinish(String message, FileInfo moveResult) {
        // result is set first so that concatDestinationPathAndName below uses the moved name and
        // undo can find the file.
        this.result = Optional.fromNullable(moveResult);
        cacheManager.moveCacheFile(file, moveResult);
        // The share link path changes only for sources that had a link, and it points to the new
        // location.
        if (file.hasSharedLink()) {
            shareLinksManager.changePathForSharelink(file.getShareLinkId(), concatDestinationPathAndName());
        }
        favoritesController.update(file.getPath(), moveResult);
        eventBus.pushEvent(new FileMovedEvent(file, moveResult));
        // The base class is notified last, after the cache, share link, favorites and event
        // updates.
        super.onCommandDidFinish(message);
    }

    /**
     * Builds a file info with a new path, passing the decoded name along with the shares and
     * children lists.
     */
    private RemoteFileInfo copyRemoteFileInfo(FileInfo from, String finalPath) {
        return new RemoteFileInfo(from.getId(),
                finalPath,
                from.getDecodedName(),
                from.isDirectory(),
                from.getLastModified(),
                from.getCreationTime(),
                from.getContentLength(),
                from.isReadable(),
                from.isWritable(),
                from.isTeamfolder(),
                from.getMembersCount(),
                from.getMHash(),
                from.getImageInfo(),
                from.getShares(),
                from.getChilds()
        );
    }

}
