/*
 * Manages the app's local file cache on disk. It copies incoming streams into unique temp folders,
 * evicts the oldest cached files when a size limit would be passed, clears or moves cache and
 * thumbnail files, and maps a cache file back to its remote path. That mapping,
 * getCorrespondingRemoteFilePath, is how cleanCache and clearAllFiles spare favorites, whose
 * remote paths come from the favorites controller. The size limit is read from preferences once,
 * at construction, and each entity's file locations come from a provider the cache provider
 * factory builds for it.
 */
package com.belnonex.evmelix.manager;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.exception.NotEnoughSpaceException;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.cache.CacheProviderFactory;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.utils.PathUtils;
import app.common.FilePathHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

public class CacheManagerImpl implements CacheManager {

    private final EvmelixPathProvider pathProvider;
    private final RemoteFileInfoRepository remoteFileInfoRepository;
    private final Logger logger;
    private final CacheProviderFactory cacheProviderFactory;
    private final Supplier<EncryptionUtils> encryptionUtilsSupplier;
    private final FolderIndexRepository folderIndexRepository;
    private final Provider<IFavoritesController> favoritesControllerProvider;
    private final PathUtils pathUtils;
    /**
     * Fixed for the life of this instance, since it is assigned once in the constructor; a later
     * change to the preference is not seen here.
     */
    private final long maxCache;


    public CacheManagerImpl(EvmelixPathProvider pathProvider, CacheProviderFactory cacheProviderFactory,Supplier<EncryptionUtils> encryptionUtilsSupplier,
                            FolderIndexRepository folderIndexRepository, RemoteFileInfoRepository remoteFileInfoRepository,
                            Provider<IFavoritesController> favoritesControllerProvider, PathUtils pathUtils,
                            PreferenceSettingsManager preferenceSettingsManager, Logger logger) {
        this.pathProvider = pathProvider;
        this.cacheProviderFactory = cacheProviderFactory;
        this.encryptionUtilsSupplier = encryptionUtilsSupplier;
        this.folderIndexRepository = folderIndexRepository;
        this.remoteFileInfoRepository = remoteFileInfoRepository;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.pathUtils = pathUtils;
        maxCache= preferenceSettingsManager.getMaxCacheSize();
        this.logger = logger;
    }

    @Override
    public void checkOrCreateNomediaFile(File file) {
        // The .nomedia marker goes in the folder that holds the given file, so the file must have
        // a parent directory.
        File nomedia = new File(file.getParentFile().getAbsolutePath() + File.separator + ".nomedia");
        if(!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                // A failed create is only logged and the caller is not told.
                logger.printStackTrace(e);
            }
        }

    }

    @Override
    public Uri writeToTempFileAndGetPathUri(InputStream sourceInputStream, String originFileName, long creationDate) throws NotEnoughSpaceException, IOException {

        File tempMediaDir = new File(pathProvider.getTempMediaFolderPath());
        if (!tempMediaDir.exists()) {
            tempMediaDir.mkdir();
        }
        // Each call gets its own random UUID folder, so two sources with the same file name never
        // collide; mkdir rather than mkdirs means the temp media folder's parent must already
        // exist.
        File tempDir  = new File(tempMediaDir, UUID.randomUUID().toString());
        tempDir.mkdir();
        // Only the last name part of originFileName is kept, so "a/b/photo.jpg" is written as
        // "photo.jpg".
        File outFile = new File(tempDir, new File(originFileName).getName());
        try {
            if(outFile.createNewFile()) {
                // The caller's stream is listed as a resource, so it is closed here along with the
                // output file.
                try (InputStream input = sourceInputStream;
                     FileOutputStream fileOut = new FileOutputStream(outFile)) {
                    // Copies in 16384-byte chunks.
                    byte[] buffer = new byte[0x4000];
                    int len;
                    while ((len = input.read(buffer)) > 0) {
                        fileOut.write(buffer, 0, len);
                    }
                }
            }
        }
        catch (IOException e){
            // Only a full disk turns into NotEnoughSpaceException, after removing the partial file
            // and its UUID folder; any other IOException is logged and passed on.
            if (freeStorageSpaceOut(e)) {
                    outFile.delete();
                    tempDir.delete();
                    throw new NotEnoughSpaceException(originFileName);
            }
            else {
                logger.printStackTrace(e);
                throw e;
            }
        }
        // A creationDate of zero or less leaves the copy time as the modification time.
        if(creationDate>0) {
            outFile.setLastModified(creationDate);
        }
        return Uri.fromFile(outFile);
    }

    private boolean freeStorageSpaceOut(IOException e) {
        // A full disk shows up as an IOException whose cause is an ErrnoException with errno
        // ENOSPC; any other cause returns false.
        return e.getCause() instanceof ErrnoException && ((ErrnoException) e.getCause()).errno == OsConstants.ENOSPC;
    }

    @Override
    public boolean deleteTempDirectory() {
        File temDir = new File(pathProvider.getTempMediaFolderPath());
        // Removes the whole temp media folder, including every UUID folder made by
        // writeToTempFileAndGetPathUri.
        return FileUtils.deleteDir(temDir);
    }

    @Override
    public void deleteTempFile(String path) {
        String temDirPath = pathProvider.getTempMediaFolderPath();
        // Paths outside the temp media folder are ignored, so this cannot delete regular cache
        // files.
        if (path.startsWith(temDirPath)) {
            File fileToDelete = new File(path);
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }
            String parentPath = FileUtils.getParentDirPath(path);
            // After the file goes, its now empty UUID folder is removed too, but never the temp
            // media folder itself.
            if (!TextUtils.isEmpty(parentPath) && !parentPath.equals(temDirPath)) {
                File parent = new File(parentPath);
                if (parent.exists() && parent.list().length == 0) {
                    parent.delete();
                }
            }
        }
    }

    @Override
    public void cleanCache(long uploadFileSize) {
        // Runs on the io scheduler and returns at once, so eviction finishes later; any error is
        // only logged.
        favoritesControllerProvider.get().getAllAsFiles(SortType.NAME_ASC)
                .subscribeOn(Schedulers.io())
                .subscribe(favorites -> {
                    List<String> favoritesPaths = Stream.of(favorites).map(FileInfo::getPath).toList();
                    // Cached files whose remote path is a favorite are left out of both the size
                    // total and the deletion list, so favorites are never evicted.
                    List<File> allCachedFiles = Stream.of(folderIndexRepository.getFilesInObservedDir())
                            .filter(file -> !favoritesPaths.contains(getCorrespondingRemoteFilePath(file)))
                            .toList();
                    // With maxCache at 100 MB and 70 MB cached, a 20 MB upload gives 90 and
                    // nothing is deleted; a 40 MB upload gives 110 and eviction starts.
                    if (FileUtils.getFileListSize(allCachedFiles) + uploadFileSize < maxCache) {
                        return;
                    }
                    // oldest files first
                    Collections.sort(allCachedFiles,
                            (left, right) -> (int) Math.max(-1, Math.min(1, (left.lastModified() - right.lastModified()))));
                    // The total is recomputed after each deletion; the loop also stops once the
                    // list is empty, even if the upload alone still exceeds maxCache.
                    while (FileUtils.getFileListSize(allCachedFiles) + uploadFileSize >= maxCache && !allCachedFiles.isEmpty()) {
                        FileUtils.deleteFileOrDir(allCachedFiles.remove(0));
                    }
                }, logger::printStackTrace);
    }

    @Override
    public String getCorrespondingRemoteFilePath(File file) {
        String currentPath = file.getAbsolutePath();
        // The thumbnail root is checked first; a thumbnail sits inside a folder named after the
        // remote file, so its parent folder relative to the root is the remote path, e.g.
        // "/t/docs/a.pdf/x.jpg" under root "/t" gives "docs/a.pdf".
        if (currentPath.startsWith(pathProvider.getThumbnailCacheFolderPath())) {
            return file.getParent().substring(pathProvider.getThumbnailCacheFolderPath().length() + 1);
        } else if (currentPath.startsWith(pathProvider.getCacheFolderPath())) {
            // The + 1 drops the separator after the root path.
            String unresolvedPath = currentPath.substring(pathProvider.getCacheFolderPath().length() + 1);
            String path = pathUtils.extractPath(unresolvedPath);
            String name = FileUtils.extractFileName(unresolvedPath);
            // When the extracted name is the whole relative path, it is returned without a
            // repository lookup.
            if (name.equals(unresolvedPath)) {
                return unresolvedPath;
            }
            // The stored remote info gives the real path; if the lookup fails, an encoded name
            // from EncryptionUtils is tried, and if that is null the raw relative path is used.
            // blockingGet blocks the calling thread.
            return remoteFileInfoRepository.getRemoteFileInfoByPathAndName(path, name)
                    .flatMap(fileInfo -> Single.just(fileInfo.getPath()))
                    .onErrorReturn(throwable -> {
                        String encryptedPath = (encryptionUtilsSupplier.get().tryGetEncodedFileName(path, name));
                        return encryptedPath != null ? path + File.separator + encryptedPath : unresolvedPath;
                    })
                    .blockingGet();
        }
        // Files under neither root map to an empty string.
        return "";
    }

    @Override
    public boolean isStorageAvailable() {
        return FilePathHelper.isExternalMounted();
    }

    @Override
    public void clearAllFiles(boolean clearFavorites) {
        // Thumbnails are always removed, whatever clearFavorites says.
        FileUtils.deleteFileOrDir(new File(pathProvider.getThumbnailCacheFolderPath()));
        File cacheFolder = FileUtils.getOrCreateDirectory(pathProvider.getCacheFolderPath());
        if (clearFavorites) {
            FileUtils.deleteDir(cacheFolder);
        } else {
            // Each file is kept or deleted by its own blocking favorites query on the io
            // scheduler, so deletion finishes after this method returns.
            Observable.fromIterable(FileUtils.getFullTreeFilesList(cacheFolder))
                    .filter(file -> {
                        String correspondingRemoteFilePath = getCorrespondingRemoteFilePath(file);
                        return !favoritesControllerProvider.get().isInFavoritesSingle(correspondingRemoteFilePath).blockingGet();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(FileUtils::deleteFileOrDir);
        }
    }

    @Override
    public <Entity> void moveCacheFile(Entity source, Entity target) {
        // The thumbnail folder moves first, and any folder already at the target is deleted so the
        // rename can take its place.
        File sourceThumbnail = getFileThumbnailFolder(source);
        if (sourceThumbnail.exists()) {
            File targetThumbnail = getFileThumbnailFolder(target);
            FileUtils.deleteFileOrDir(targetThumbnail);
            targetThumbnail.getParentFile().mkdirs();
            sourceThumbnail.renameTo(targetThumbnail);
        }
        File sourceFile = getCacheFile(source);
        if (sourceFile.exists()) {
            File targetFile = getCacheFile(target);
            FileObserverService fileObserverService = FileObserverService.getInstance();
            // When the file observer service is running, the target path is passed to
            // markDeletedByApp before the rename.
            if (fileObserverService != null) {
                fileObserverService.markDeletedByApp(targetFile.getAbsolutePath());
            }
            targetFile.getParentFile().mkdirs();
            // Image content gets a .nomedia marker in the target folder, as on the normal cache
            // path; the renameTo results are not checked.
            if (FileProcessingManager.isNativeTypeImageContent(FileUtils.extractFileExtension(sourceFile.getPath()))) {
                checkOrCreateNomediaFile(targetFile);
            }
            sourceFile.renameTo(targetFile);
        }
    }

    @Override
    public <Entity> File getCacheFile(Entity entity) {
        // A new cache provider is built on each call, so nothing is cached per entity here.
        return cacheProviderFactory.create(entity).getCacheFile();
    }

    @Override
    public <Entity> File getFileThumbnailFolder(Entity entity) {
        return cacheProviderFactory.create(entity).getFileThumbnailFolder();
    }
}
