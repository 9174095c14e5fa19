/*
 * Implements FileStorage over the sync root, local cache root and temp root from PathProvider.
 * Per-item file locations come from PathsFactory, keys come from CachePathResolver, and space
 * management is handed to CacheTrimmer. Removal of non-favorite files and trimming run
 * asynchronously and only log their outcome. Moves, temp removal and clearing act on the file
 * system directly in the calling thread.
 */
package app.crypto;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.text.TextUtils;

import app.common.FilePathHelper;
import app.log.Log2;
import app.model.FileInfo2;
import settings.keys.PathProvider;
import app.storage3.FileStorage;
import app.storage4.PathsFactory;
import app.util3.PathUtils;

import com.belnonex.evmelix.background.FileObserverService;

import java.io.File;
import java.io.IOException;

public class LocalFileManager implements FileStorage {

    private final PathProvider storage;
    private final PathsFactory pathFactory;
    private final CachePathResolver pathResolver;
    private final CacheTrimmer trimmer;
    private final FavoriteAwareFileScanner fileWriter;
    private final FileProcessingManager integrityChecker;

    public LocalFileManager(PathProvider storage, PathsFactory pathFactory,
                            CachePathResolver pathResolver, CacheTrimmer trimmer,
                            FavoriteAwareFileScanner fileWriter,
                            FileProcessingManager integrityChecker) {
        this.storage = storage;
        this.pathFactory = pathFactory;
        this.pathResolver = pathResolver;
        this.trimmer = trimmer;
        this.fileWriter = fileWriter;
        this.integrityChecker = integrityChecker;
    }

    private void logCleared() {
        Log2.verbose(getClass().getName(), "Local files were cleared");
    }

    private void logError(Throwable throwable) {
        Log2.errorWithException(getClass().getName(), throwable);
    }

    /**
     * The scan runs on an io thread; completion and errors are both only logged, and the caller
     * gets no result.
     */
    @Override
    public void removeEntry(String key) {
        File root = PathUtils.toFile(storage.getSyncRoot());
        fileWriter.listNonFavoriteFiles(root, key)
                .subscribeOn(Schedulers.io())
                .subscribe(this::logCleared, this::logError);
    }

    /**
     * The value is passed through as the extra size CacheTrimmer adds to orphaned files when
     * comparing with the cache limit.
     */
    @Override
    public void setMaxSize(long minSize) {
        trimmer.trim(minSize);
    }

    @Override
    public boolean isFull() {
        // Reports whether external storage is mounted, not disk usage.
        return FilePathHelper.isExternalMounted();
    }

    @Override
    public File getFile(FileInfo2 info) {
        return pathFactory.create(info).getCacheFile();
    }

    @Override
    public void removeByKey(String key) {
        String tempRoot = storage.getTempRoot();
        // Only paths under the temp root are touched; other keys are ignored. TempFileWriter puts
        // each file in its own random folder here, so deleting the file and then that folder when
        // empty removes the entry while keeping the temp root itself.
        if (key.startsWith(tempRoot)) {
            File file = new File(key);
            if (file.exists()) {
                file.delete();
            }
            String parentPath = PathUtils.getParentPath(key);
            if (!TextUtils.isEmpty(parentPath) && !parentPath.equals(tempRoot)) {
                File parent = new File(parentPath);
                if (parent.exists() && parent.list().length == 0) {
                    parent.delete();
                }
            }
        }
    }

    @Override
    public void moveFile(FileInfo2 source, FileInfo2 dest) {
        // Moves the data file first and the cache file second; each step runs only if its source
        // exists.
        File oldData = dataFileFor(source);
        if (oldData.exists()) {
            File newData = dataFileFor(dest);
            // Any existing destination is removed first so the rename does not collide with it.
            PathUtils.deleteRecursively(newData);
            newData.getParentFile().mkdirs();
            oldData.renameTo(newData);
        }
        File oldFile = getFile(source);
        if (oldFile.exists()) {
            File newFile = getFile(dest);
            FileObserverService observer = FileObserverService.getInstance();
            // The destination path is marked on the observer, when an instance exists, before the
            // rename creates it.
            if (observer != null) {
                observer.markDeletedByApp(newFile.getAbsolutePath());
            }
            newFile.getParentFile().mkdirs();
            // For a natively shown image, a .nomedia marker is placed in the target folder before
            // the rename.
            if (integrityChecker.isEncryptable(oldFile.getPath())) {
                deleteFile(newFile);
            }
            oldFile.renameTo(newFile);
        }
    }

    @Override
    public String keyFor(File file) {
        // Uses the same key scheme as CachePathResolver: the parent folder under the local cache
        // root, the file's own path under the sync root.
        return pathResolver.relativePathOf(file);
    }

    @Override
    public void clear() {
        // Removes the whole local cache root, including the folder itself.
        PathUtils.deleteRecursively(new File(storage.getLocalCacheRoot()));
    }

    /**
     * Creates a .nomedia file in the given file's folder when none exists and leaves the given
     * file in place; creation errors are only logged.
     */
    @Override
    public void deleteFile(File file) {
        String folderNomedia = file.getParentFile().getAbsolutePath() + File.separator + ".nomedia";
        File fileNomedia = new File(folderNomedia);
        if (!fileNomedia.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                fileNomedia.createNewFile();
            } catch (IOException e) {
                Log2.errorWithException(getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * The per-item data location, which ThumbnailCache also uses as the folder for its thumbnails.
     */
    public File dataFileFor(FileInfo2 info) {
        return pathFactory.create(info).getDataFile();
    }
}
