/*
 * Renames a remote file or folder by wrapping a RenameCommand, and after a successful rename moves
 * cache entries and favorites from the old entry to the new one. Execution first resolves the
 * entry being renamed and only then starts the inner rename. A folder's full info comes from the
 * cached manager, while a plain file is used as given. The inner rename reports to the private
 * commandListener field, which on finish reloads the renamed entry from the remote manager,
 * inserts it into the cached tree and applies the changes. For folders the changes recurse through
 * children, matched by name along relative paths. Every load runs on the io scheduler and calls
 * back on the Android main thread, and those callbacks set fileForRenaming and renamedFile.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import android.content.Context;

import com.annimon.stream.Optional;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.FileManager;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.manager.FavoritesController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CachedRenameCommand extends FileOperationCommand {
    /**
     * Used both to cut paths apart and to join renamedFilePath, so paths must use the platform
     * separator.
     */
    private static final String SEPARATOR = File.separator;

    @Default
    @Inject
    IRemoteFileManager remoteFileManager;

    @Inject
    ICachedRemoteFileMgr cachedFileManager;

    @Inject
    CacheManager cacheManager;

    @Inject
    FavoritesController favoritesController;

    /**
     * Listener handed to renameCommand: it forwards start, cancel and error unchanged, and on
     * finish adds the cache and favorites update.
     */
    private final ICommandListener commandListener = new ICommandListener() {
        @Override
        public void onCommandDidStart(ICommand command) {
            renamedCommandListener.onCommandDidStart(command);
        }

        @Override
        public void onCommandDidCancel(ICommand command) {
            renamedCommandListener.onCommandDidCancel(command);
        }

        @Override
        public void onCommandDidFinishWithError(ICommand command, String errorMessage, Throwable exception) {
            renamedCommandListener.onCommandDidFinishWithError(command, errorMessage, exception);
        }

        @Override
        public void onCommandDidFinish(ICommand command, String successMessage) {
            // The reload is asynchronous, so renamedCommandListener is told of success before the
            // cache and favorites changes run.
            loadRenamedFile(new Action() {
                @Override
                public void execute() {
                    // Either load can end empty (a failed request or no child with the new name),
                    // and then nothing in the cache or favorites changes.
                    if (fileForRenaming.isPresent() && renamedFile.isPresent()) {
                        // The renamed entry is inserted into the cached tree before applyChanges
                        // moves cache files onto it.
                        buildMissingTree();
                        applyChanges(renamedFile.get(), fileForRenaming.get());
                    }
                }
            });
            renamedCommandListener.onCommandDidFinish(command, successMessage);
        }
    };

    /**
     * The caller's listener, replaced by NullCommandListener when null so every forward can call
     * it without a check.
     */
    private final ICommandListener renamedCommandListener;
    private final FileOperationCommand renameCommand;
    /**
     * Both stay null until their load callbacks set them. fileForRenaming is set before the rename
     * starts, and renamedFile is set just before the finish action reads it.
     */
    private Optional<FileInfo> renamedFile;
    private Optional<FileInfo> fileForRenaming;

    private final String renamedFileName;
    private final String renamedFileParent;
    private final String renamedFilePath;

    /**
     * Injection comes first because the loads use the injected managers. Example: path
     * "/docs/a.txt" with fileToName "b.txt" gives renamedFileParent "/docs" and renamedFilePath
     * "/docs/b.txt".
     */
    public CachedRenameCommand(FileInfo file, String fileToName, Context context, ICommandListener commandListener) {
        super(file, context, commandListener);
        ApplicationComponent.from(context).inject(this);
        renamedCommandListener = commandListener == null ? NullCommandListener.INSTANCE : commandListener;
        renameCommand = new RenameCommand(file, fileToName, context, this.commandListener);
        renamedFileName = fileToName;
        renamedFileParent = getRenamedFileParent(file.getPath());
        renamedFilePath = renamedFileParent + SEPARATOR + fileToName;
    }

    /**
     * Cuts at the last separator: "/x" gives an empty parent, and a path without any separator
     * makes substring(0, -1) throw.
     */
    private String getRenamedFileParent(String filePath) {
        return filePath.substring(0, filePath.lastIndexOf(SEPARATOR));
    }

    @Override
    protected void startExecution() {
        // The rename starts only after fileForRenaming is set, so a folder's info, children
        // included, is read under its old name.
        loadFileForRenaming(renameCommand::execute);
    }

    @Override
    public void onError(Throwable error) {
        renameCommand.onError(error);
    }

    @Override
    public void undo() {
        renameCommand.undo();
    }

    /**
     * A folder needs its full info with children from cachedFileManager; for a file the given
     * FileInfo is enough and is passed on synchronously.
     */
    private void loadFileForRenaming(Action fileInfoLoaded) {
        ParamAction<Optional<FileInfo>> fileInfoLoadedAction = getFileForRenamingLoadedAction(fileInfoLoaded);
        if (file.isDirectory()) {
            loadFolderInfo(cachedFileManager, file.getPath(), fileInfoLoadedAction);
        } else {
            fileInfoLoadedAction.execute(Optional.ofNullable(file));
        }
    }

    private ParamAction<Optional<FileInfo>> getFileForRenamingLoadedAction(final Action fileInfoLoaded) {
        return new ParamAction<Optional<FileInfo>>() {
            @Override
            public void execute(Optional<FileInfo> fileInfo) {
                fileForRenaming = fileInfo;
                fileInfoLoaded.execute();
            }
        };
    }

    /**
     * For a folder the new path itself is loaded. For a file its parent is loaded and the entry is
     * picked out by name, as chosen in getRenamedFileLoadedAction.
     */
    private void loadRenamedFile(Action fileInfoLoaded) {
        String renamedFilePath = file.isDirectory() ? this.renamedFilePath : this.renamedFileParent;
        ParamAction<Optional<FileInfo>> fileInfoLoadedAction = getRenamedFileLoadedAction(file.isDirectory(), fileInfoLoaded);
        loadFolderInfo(remoteFileManager, renamedFilePath, fileInfoLoadedAction);
    }

    private ParamAction<Optional<FileInfo>> getRenamedFileLoadedAction(boolean isDirectory, final Action fileLoaded) {
        ParamAction<Optional<FileInfo>> fileInfoLoadedAction;
        if (isDirectory) {
            fileInfoLoadedAction = new ParamAction<Optional<FileInfo>>() {
                @Override
                public void execute(Optional<FileInfo> fileInfo) {
                    renamedFile = fileInfo;
                    fileLoaded.execute();
                }
            };
        } else {
            fileInfoLoadedAction = new ParamAction<Optional<FileInfo>>() {
                @Override
                public void execute(Optional<FileInfo> folderInfo) {
                    renamedFile = findRenamedFile(folderInfo);
                    fileLoaded.execute();
                }
            };
        }
        return fileInfoLoadedAction;
    }

    /**
     * Returns the first child whose name equals renamedFileName exactly, or empty when the folder
     * load failed or no child matches.
     */
    private Optional<FileInfo> findRenamedFile(Optional<FileInfo> folderInfo) {
        if (folderInfo.isPresent()) {
            List<FileInfo> files = folderInfo.get().getChilds();
            for (FileInfo fileInfo : files) {
                if (fileInfo.getName().equals(renamedFileName)) {
                    return Optional.ofNullable(fileInfo);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Dispatches on the old entry's type; applyChangesForDirectory calls it again for each child,
     * so the whole subtree is walked.
     */
    private void applyChanges(FileInfo renamedFile, FileInfo fileForRenaming) {
        if (fileForRenaming.isDirectory()) {
            applyChangesForDirectory(renamedFile, fileForRenaming);
        } else {
            applyChangesForFile(renamedFile, fileForRenaming);
        }
    }

    /**
     * Leaf step: the cached copy moves to the new entry, and the favorite stored under the old
     * path is pointed at the new entry.
     */
    private void applyChangesForFile(FileInfo renamedFile, FileInfo fileForRenaming) {
        cacheManager.moveCacheFile(fileForRenaming, renamedFile);
        favoritesController.update(fileForRenaming.getPath(), renamedFile);
    }

    /**
     * Reloads the renamed folder to get its new children, then pairs each old child with its
     * counterpart through the relative path. The folder's own entry is updated last, even when the
     * reload came back empty.
     */
    private void applyChangesForDirectory(final FileInfo renamedFile, final FileInfo fileForRenaming) {
        loadFolderInfo(remoteFileManager, renamedFile.getPath(), new ParamAction<Optional<FileInfo>>() {
            @Override
            public void execute(Optional<FileInfo> folderInfo) {
                if (folderInfo.isPresent()) {
                    // A null child list is treated as empty, so only the folder itself is updated.
                    List<FileInfo> childs = fileForRenaming.getChilds() != null ?
                            fileForRenaming.getChilds() : new ArrayList<>();

                    for (FileInfo child : childs) {
                        List<String> relativePath = getDirectoryTreeForRenamedFile(child.getPath(), folderInfo.get().getPath());
                        // A child path with nothing after the folder's name yields no relative
                        // path and is skipped.
                        if (relativePath.isEmpty()) {
                            continue;
                        }
                        Optional<FileInfo> renamedFile = getFileByPath(folderInfo, relativePath);
                        if (renamedFile.isPresent()) {
                            applyChanges(renamedFile.get(), child);
                        }
                    }
                }
                applyChangesForFile(renamedFile, fileForRenaming);
            }
        });
    }

    private Optional<FileInfo> getFileByPath(Optional<FileInfo> fileInfo, List<String> path) {
        if (!fileInfo.isPresent()) {
            return fileInfo;
        }
        // Walks the path one name per level and returns the entry at its end, or empty if a level
        // is missing
        Optional<FileInfo> current = fileInfo;
        for (String folderName : path) {
            List<FileInfo> files = current.get().getChilds();
            Optional<FileInfo> next = Optional.empty();
            if (files != null) {
                for (FileInfo file : files) {
                    if (file.getName().equals(folderName)) {
                        next = Optional.ofNullable(file);
                        break;
                    }
                }
            }
            if (!next.isPresent()) {
                return Optional.empty();
            }
            current = next;
        }
        return current;
    }

    /**
     * Example: child "/a/old/x/y.txt" under renamed folder "/a/new" gives the difference
     * "/x/y.txt". After the leading separator is dropped, that becomes ["x", "y.txt"].
     */
    private List<String> getDirectoryTreeForRenamedFile(String child, String folderInfo) {
        String sourceDiff = getDifferentStringPart(child, folderInfo);
        if (sourceDiff.isEmpty()) {
            return Collections.emptyList();
        }
        // Dropping a leading separator keeps split from producing an empty first element.
        int firstElementIndex = sourceDiff.charAt(0) == SEPARATOR.charAt(0) ? 1 : 0;
        return Arrays.asList(sourceDiff.substring(firstElementIndex).split(SEPARATOR));
    }

    /**
     * The last separator in the new folder's path marks where the shared parent ends. Old and new
     * folders share that parent, so the same index works in the old child path. The next separator
     * after it ends the old folder name whatever its length: in "/a/old/x" it searches from 3 and
     * finds 6. Both searches failing leads to an empty result.
     */
    private String getDifferentStringPart(String modifiedFolder, String modifiedRenamedFolder) {
        int folderNameIndex = modifiedRenamedFolder.lastIndexOf(SEPARATOR);
        if (folderNameIndex != -1) {
            folderNameIndex = modifiedFolder.indexOf(SEPARATOR, folderNameIndex + 1);
            if (folderNameIndex != -1) {
                return modifiedFolder.substring(folderNameIndex);
            }
        }
        return "";
    }

    /**
     * A failed load reaches the callback as an empty Optional instead of an error, and a null
     * result also becomes empty.
     */
    private void loadFolderInfo(FileManager fileManager, String filePath, final ParamAction<Optional<FileInfo>> fileLoaded) {
        fileManager.getDirInfo(filePath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileInfo -> fileLoaded.execute(Optional.ofNullable(fileInfo)),
                        ignored -> fileLoaded.execute(Optional.empty())
                );
    }

    /**
     * Passes renamedFile, or null when it is empty, to Cast.cast with RemoteFileInfo; the consumer
     * asks cachedFileManager to build any missing tree and insert the folder.
     */
    private void buildMissingTree() {
        Cast.cast(renamedFile.orElse(null), RemoteFileInfo.class, new com.belnonex.evmelix.core.optional.Consumer<RemoteFileInfo>() {
            @Override
            public void accept(RemoteFileInfo fileInfo) {
                cachedFileManager.buildMissingTreeAndInsertDir(fileInfo);
            }
        });
    }
}
