/*
 * Maps an absolute file path to a key relative to one of two roots from PathProvider: the local
 * cache root or the sync root. Under the local cache root the key is the file's parent folder.
 * Under the sync root the key is the file's own relative path. If PathUtils normalization changes
 * that path, the key is replaced by the path returned from a blocking remote moveFile call. The
 * EncryptionUtils instance is taken from the Lazy only on that call's error path.
 */
package app.crypto;

import com.belnonex.evmelix.utils.EncryptionUtils;
import app.common.PathNormalizer;
import app.model.FileInfo2;
import app.remote.api.RemoteResourceService;
import settings.keys.PathProvider;
import app.util3.PathUtils;

import java.io.File;

public class CachePathResolver {

    private final PathProvider storage;
    private final PathNormalizer keyMapper;
    /**
     * Holds an EncryptionUtils behind dagger.Lazy, so it is created on its first get() rather than
     * together with this object.
     */
    private final dagger.Lazy resolverProvider;
    private final RemoteResourceService queryRunner;

    public CachePathResolver(PathProvider storage, PathNormalizer keyMapper,
                             dagger.Lazy resolverProvider,
                             RemoteResourceService queryRunner) {
        this.storage = storage;
        this.keyMapper = keyMapper;
        this.resolverProvider = resolverProvider;
        this.queryRunner = queryRunner;
    }

    /**
     * Fallback for a failed remote move: joins updatedPath with the encoded file name when one is
     * found, otherwise returns the unmodified relative path.
     */
    private String resolveOnError(String updatedPath, String backupPath,
                                  String backupRelativePath, Throwable throwable) {
        String updatedName = ((EncryptionUtils) resolverProvider.get()).tryGetEncodedFileName(updatedPath, backupPath);
        if (updatedName != null) {
            return updatedPath + File.separator + updatedName;
        } else {
            return backupRelativePath;
        }
    }

    public String relativePathOf(File file) {
        String path = file.getAbsolutePath();
        // Example: root "/cache" and file "/cache/a/b.dat" give parent "/cache/a" and key "a"; a
        // file directly inside "/cache" gives "".
        if (path.startsWith(storage.getLocalCacheRoot())) {
            String localPath = file.getParent();
            if (localPath.length() <= storage.getLocalCacheRoot().length()) {
                return "";
            }
            return localPath.substring(storage.getLocalCacheRoot().length() + 1);
        }
        if (path.startsWith(storage.getSyncRoot())) {
            // The +1 skips the separator that follows the root.
            String relativePath = path.substring(storage.getSyncRoot().length() + 1);
            String updatedPath = keyMapper.normalize(relativePath);
            String backupPath = PathUtils.normalizePath(relativePath);
            // A path that is already in normalized form needs no remote call and is returned as
            // is.
            if (backupPath.equals(relativePath)) {
                return relativePath;
            }
            // blockingGet holds the caller until the remote call ends; CacheTrimmer reaches this
            // method from an io scheduler thread.
            return (String) queryRunner.moveFile(updatedPath, backupPath)
                    .map(fileInfo -> ((FileInfo2) fileInfo).getPath())
                    .onErrorReturn(throwable -> resolveOnError(updatedPath, backupPath,
                            relativePath, (Throwable) throwable))
                    .blockingGet();
        }
        // Files under neither root map to the empty string.
        return "";
    }
}
