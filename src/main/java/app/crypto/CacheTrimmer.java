/*
 * Frees cache space by deleting cached files that no longer appear in the remote root listing,
 * oldest first. trim fetches the root list on an io thread, and evictOldest turns it into a list
 * of paths. Files from the folder index whose CachePathResolver key is not in that list are
 * treated as orphaned. Deletion stops once orphaned size plus the requested space falls below the
 * cache limit.
 */
package app.crypto;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.common.FilePathHelper;
import app.log.Log2;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.util3.PathUtils;

import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CacheTrimmer {

    private final RemoteFileService repository;
    private final FolderIndexRepository cacheStore;
    private final CachePathResolver pathResolver;

    public CacheTrimmer(RemoteFileService repository, FolderIndexRepository cacheStore,
                        CachePathResolver pathResolver) {
        this.repository = repository;
        this.cacheStore = cacheStore;
        this.pathResolver = pathResolver;
    }

    /**
     * relativePathOf may block on a remote call, which is why this runs on the io thread chosen in
     * trim.
     */
    private boolean isNotListed(List<String> existing, File file) {
        String relativePath = pathResolver.relativePathOf(file);
        return !existing.contains(relativePath);
    }

    /**
     * Clamps the long difference to -1, 0 or 1 so the int cast cannot overflow; a difference of
     * 5000 gives 1, so older files sort first.
     */
    private static int compareByAge(File a, File b) {
        long diff = a.lastModified() - b.lastModified();
        return (int) Math.max(-1, Math.min(1, diff));
    }

    private void evictOldest(long minSize, List<FileInfo2> fileInfos) {
        List<String> existing = fileInfos.stream()
                .map(FileInfo2::getPath).collect(Collectors.toList());
        List<File> orphaned = cacheStore.getFilesInObservedDir().stream()
                .filter(file -> isNotListed(existing, file)).collect(Collectors.toList());

        // Only orphaned files count toward this total; files still listed remotely are not deleted
        // here.
        if (PathUtils.totalSize(orphaned) + minSize < FilePathHelper.getCacheLimit()) {
            return;
        }

        Collections.sort(orphaned, CacheTrimmer::compareByAge);
        // Example: limit 100, minSize 20, orphans sized 30 (oldest), 50 and 40. That gives 140,
        // delete 30 for 110, delete 50 for 60, then stop. The isEmpty check ends the loop when
        // minSize alone reaches the limit.
        while (PathUtils.totalSize(orphaned) + minSize >= FilePathHelper.getCacheLimit()
                && !orphaned.isEmpty()) {
            PathUtils.deleteRecursively(orphaned.remove(0));
        }
    }

    private void logError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Returns at once; the listing and eviction happen in the subscription, and failures are only
     * logged.
     */
    public void trim(long minSize) {
        repository.listRoots()
                .subscribeOn(Schedulers.io())
                .subscribe(fileInfos -> evictOldest(minSize, (List<FileInfo2>) fileInfos),
                        throwable -> logError((Throwable) throwable));
    }
}
