/*
 * Renames an item through an inner FileMoveTask, then maps the new remote entries onto the old
 * ones. When loaded, a folder first fetches its current info from remoteStorage into targetResult,
 * while a file uses itself as parentResult; then the move starts. Each message from the move goes
 * to progressListener. It looks up the new folder listing or the parent folder listing with
 * fileLoader and stores the result in an Optional field. It then reconciles the entries and passes
 * the message on to copyCallback. Lookups run on an I/O thread and resume on the main thread, and
 * failed lookups become empty results.
 */
package app.file.transfer;

import com.annimon.stream.Optional;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import app.di2.AppComponent;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.presenter2.BasePresenter;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteFileService;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.task2.Task;
import app.task2.TaskListener;
import app.tasks.NoOpTaskListener;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileCopyTask extends BasePresenter {

    private static final String separator = File.separator;
    FileStorage listener2;
    RemoteStorage remoteStorage;
    RemoteFileService folderWriter;
    FileQueryService fileLoader;
    /**
     * All four start empty and are filled by the lookups. folderResult holds the renamed file
     * found in the parent listing, and fileResult holds the listing at the new folder path.
     */
    private Optional folderResult = Optional.empty();
    private Optional fileResult = Optional.empty();
    private Optional parentResult = Optional.empty();
    private Optional targetResult = Optional.empty();
    /**
     * Receives the inner FileMoveTask's callbacks. Only messages trigger extra work; the other
     * callbacks pass straight to copyCallback.
     */
    private final TaskListener progressListener = new TaskListener() {
        @Override
        public void onTaskDone(Task task) {
            copyCallback.onTaskDone(task);
        }

        @Override
        public void onTaskStart(Task task) {
            copyCallback.onTaskStart(task);
        }

        @Override
        public void onTaskMessage(Task task, String message) {
            loadFolderContents(
                    ()-> forwardMessage(task, message)
            );
        }

        private void forwardMessage(Task task, String message) {
            // A folder needs both the renamed folder and the original info; a file needs the
            // parent listing and the found source.
            if(targetResult.isPresent() && fileResult.isPresent()) {
                remoteStorage.saveItem((RemoteDir) fileResult.get());
                copyFolderContents((RemoteDir) fileResult.get(), (RemoteDir) targetResult.get());
            } else if (parentResult.isPresent() && folderResult.isPresent()){
                copyFileItem((FileInfo2) folderResult.get(), (FileInfo2) parentResult.get());
            }
            // Forwarded even when neither pair is present, so a failed lookup only skips the
            // reconciliation.
            copyCallback.onTaskMessage(task, message);
        }

        @Override
        public void onTaskFailed(Task task, String message, Throwable e) {
            copyCallback.onTaskFailed(task, message, e);
        }
    };
    private final TaskListener copyCallback;
    private final BasePresenter progressCallback;
    private final String sourcePath;
    private final String targetPath;
    private final String parentPath;

    public FileCopyTask(FileInfo2 item, String newName, Context context, TaskListener onDelete) {
        super(item, context, onDelete);
        AppComponent.from(context).inject(this);
        copyCallback = onDelete != null ? onDelete : NoOpTaskListener.INSTANCE;
        // The inner move gets progressListener rather than the caller's listener, so its messages
        // pass through the reconciliation first.
        progressCallback = new FileMoveTask(item, newName, context, progressListener);
        sourcePath = newName;
        parentPath = parentDirectory(item.getFullPath());
        // Example: item /docs/a.txt renamed to b.txt gives parentPath /docs and targetPath
        // /docs/b.txt.
        targetPath = parentPath + separator + newName;
    }

    @Override
    protected void onLoaded() {
        // The move starts only when this step is released: after the folder lookup completes, or
        // at once for a file.
        Releasable progressExecutionStarter = progressCallback::start;
        loadTargetFolder(progressExecutionStarter);
    }

    private void loadTargetFolder(Releasable step) {
        if (fileInfo.isDirectory()) {
            subscribeWork(remoteStorage.getInfo(fileInfo.getFullPath()), value -> applyTargetResult(step, (Optional) value));
        } else {
            // A file needs no lookup; the item itself is the parent result.
            parentResult = Optional.ofNullable(fileInfo);
            step.release();
        }
    }

    private void applyTargetResult(Releasable step, Optional value) {
        targetResult = value;
        step.release();
    }

    private void loadFolderContents(Releasable step) {
        // Folders are looked up at the new path, files at the parent folder.
        String path = fileInfo.isDirectory() ? targetPath : parentPath;
        ValueConsumer resultCallback = createResultCallback(fileInfo.isDirectory(), step);

        subscribeWork(fileLoader.findByPath(path), resultCallback);
    }

    private ValueConsumer createResultCallback(boolean condition, Releasable step) {
        if (condition) {
            return value -> applyFolderResult(step, (Optional) value);
        }
        return value -> applySourceResult(step, (Optional) value);
    }

    /**
     * The path must contain a separator; otherwise lastIndexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private String parentDirectory(String path) {
        return path.substring(0, path.lastIndexOf(separator));
    }

    private void applyFolderResult(Releasable step, Optional value) {
        fileResult = value;
        step.release();
    }

    private void applySourceResult(Releasable step, Optional value) {
        folderResult = findSourceItem(value);
        step.release();
    }

    /**
     * Pairs each old child with the new child of the same name, then pairs the two folders
     * themselves. A child is skipped when its relative path comes out empty or when its name is
     * missing from the new listing.
     */
    private void copyFolderContents(RemoteDir source, RemoteDir target) {
        String root = source.getInfo().getFullPath();
        for (FileInfo2 file : (List<FileInfo2>) target.getChildren()) {
            List<String> strings = splitChildNames(file.getFullPath(), root);
            if(strings.isEmpty()) {
                continue;
            }
            Optional childItem = findChildByName(source, strings);
            if(childItem.isPresent()) {
                copyFileItem((FileInfo2) childItem.get(), file);
            }
        }
        copyFileItem(source.getInfo(), target.getInfo());
    }

    /**
     * Hands the pre-move entry (target) and the new entry (source) to listener2.moveFile, then to
     * folderWriter.renameItem keyed by the old full path.
     */
    private void copyFileItem(FileInfo2 source, FileInfo2 target) {
        listener2.moveFile(target, source);
        folderWriter.renameItem(target.getFullPath(), source);
    }

    /**
     * Checks the names in path order and returns the first new child that matches any of them, so
     * for sub/b.txt a child named sub wins.
     */
    private Optional findChildByName(RemoteDir folder, List<String> names) {
        for (String name : names) {
            for (FileInfo2 file : (List<FileInfo2>) folder.getChildren()) {
                if (file.getName().equals(name)) {
                    return Optional.ofNullable(file);
                }
            }
        }
        return Optional.empty();
    }

    private List<String> splitChildNames(String path, String root) {
        String subPath = relativeSubpath(path, root);
        if(subPath.isEmpty()) {
            return Collections.emptyList();
        }
        if(subPath.charAt(0) == separator.charAt(0)) {
            subPath = subPath.substring(1);
        }
        return Arrays.asList(subPath.split(separator));
    }

    /**
     * Example: in root /docs/new the last separator is at 5, so the scan starts at 6. In path
     * /docs/old/sub/b.txt the next separator is at 9, which gives /sub/b.txt. The offsets only
     * line up when path and root share a parent, and path /docs/old itself gives an empty string.
     */
    private String relativeSubpath(String path, String root) {
        int containingFolderPos = root.lastIndexOf(separator);
        if(containingFolderPos == -1) {
            return "";
        }
        int subPathStartPos = containingFolderPos + 1;
        int subPathEndPos = path.indexOf(separator, subPathStartPos);
        if(subPathEndPos == -1) {
            return "";
        }
        return path.substring(subPathEndPos);
    }

    /**
     * Every outcome calls the callback, so the step is always released; a lookup error becomes an
     * empty Optional and the error is dropped.
     */
    private void subscribeWork(Single work, ValueConsumer callback) {
        work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> succeedWith(callback, (RemoteDir) value),
                        error -> failWith(callback, (Throwable) error));
    }

    private static void succeedWith(ValueConsumer callback, RemoteDir resultRef) {
        callback.accept(Optional.ofNullable(resultRef));
    }

    private static void failWith(ValueConsumer callback, Throwable resultRef) {
        callback.accept(Optional.empty());
    }

    /**
     * Searches the parent listing for the child whose getPath equals the new name. An absent
     * listing or no match gives an empty result.
     */
    private Optional findSourceItem(Optional folderResultRef) {
        if (folderResultRef.isPresent()) {
            for (FileInfo2 file : (List<FileInfo2>) ((RemoteDir) folderResultRef.get()).getChildren()) {
                if (sourcePath.equals(file.getPath())) {
                    return Optional.ofNullable(file);
                }
            }
        }
        return Optional.empty();
    }

    @Override
    public void cancel() {
        progressCallback.cancel();
    }

    @Override
    public void onError(Throwable error) {
        progressCallback.onError(error);
    }


}
