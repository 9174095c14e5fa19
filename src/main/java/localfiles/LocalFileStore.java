package localfiles;

import app.cache2.FileStore;
import app.model.FileInfo2;
import app.storage3.FileStorage;

import java.io.File;
import java.io.IOException;

/**
 * The local copies of remote files (AppModule.bindPresenter binds it wherever a FileStore is
 * needed): each file's copy lies where the app's FileStorage places it.
 */
public class LocalFileStore implements FileStore {
    private final FileStorage fileStorage;

    public LocalFileStore(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    @Override
    public boolean exists(FileInfo2 fileInfo) {
        return getCacheFile(fileInfo) != null;
    }

    /** The local copy, or null when the file has none. */
    @Override
    public File getCacheFile(FileInfo2 fileInfo) {
        return getOrCreateFile(fileInfo, false);
    }

    /** The folder of the local copy, where a download job (FileOperationFactory's favourite jobs) writes it. */
    @Override
    public String getKey(FileInfo2 fileInfo) {
        return fileStorage.getFile(fileInfo).getParent();
    }

    /**
     * The local copy; when create is set and there is none yet, an empty file is made in its place,
     * else null is returned for a missing copy.
     */
    @Override
    public File getOrCreateFile(FileInfo2 fileInfo, boolean create) {
        File file = fileStorage.getFile(fileInfo);
        if (file.exists()) {
            return file;
        }
        if (!create) {
            return null;
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    @Override
    public void delete(FileInfo2 fileInfo) {
        fileStorage.getFile(fileInfo).delete();
    }
}
