package com.belnonex.evmelix.core.manager.interfaces;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Remote file manager backed by a local cache of directory trees.
 */
public interface ICachedRemoteFileMgr extends IRemoteFileManager {
    Observable<FileInfo> getObservableRootDir(String pathname);

    Single<Boolean> containsFileByPath(String filePath);

    Single<Boolean> containsFileWithHash(String mhash);

    Observable<Long> getDirChildrenCount(String dirPath);

    /**
     * Inserts the directory and creates any cached ancestors it lacks first, so the tree stays
     * connected.
     */
    void buildMissingTreeAndInsertDir(RemoteFileInfo dir);

    /**
     * Same as buildMissingTreeAndInsertDir, but run as a Single that emits a Long.
     */
    Single<Long> buildMissingTreeAndInsertDirSingle(RemoteFileInfo dir);

    Single<Boolean> dirContainsChildWithName(String parentDirPath, String childName);

    Single<Optional<RemoteFileInfo>> getFileFromCache(String filePath);

    /**
     * The blocking variants are synchronous counterparts of the Single lookups above.
     */
    RemoteFileInfo blockingGetFileFromCache(String filePath);

    Single<Optional<RemoteFileInfo>> getFileFromCacheWithoutChildrenAndShares(String filePath);

    Single<Optional<RemoteFileInfo>> getDirFromCache(String dirPath);

    /*
     * All files specified in the cached directory before the offset won't be loaded (missing).
     * If offset is larger than the number of files in the cached directory, then fetched RemoteFileInfo.files will be empty.
     * Contrary, if the offset+count is larger than what's present in the cache then those would be added in the fetched RemoteFileInfo.files.
     * This makes it possible to iterate through items in a directory with offset.
     * See updateDirInfo(FileInfo dir, int offset, int count, SortType sortType) for details on how offset and count are used while updating cache
     */
    Single<Optional<RemoteFileInfo>> getDirFromCachePrecise(String dirPath, GroupBy groupBy, SortType sortType, int offset);

    RemoteFileInfo blockingGetDirFromCache(String dirPath);

    RemoteFileInfo blockingGetFileFromCacheWithoutChildrenAndShares(String filePath);

    /**
     * The cached parent folder of the file, or null when it is not cached.
     */
    RemoteFileInfo blockingFindParent(FileInfo file);

    Completable delete(String remoteFilePath);

    Observable<Boolean> isItemInCache(String path);

    Observable<RemoteFileInfo> updateDirInfo(String path);

    Observable<RemoteFileInfo> updateDirInfo(String path, SortType sortType);

    /**
     * Path based form of the offset and count update described below.
     */
    Observable<RemoteFileInfo> updateDirInfo(String path, int offset, int count, SortType sortType);

    Observable<RemoteFileInfo> updateDirInfo(FileInfo dir);

    Observable<RemoteFileInfo> updateDirInfo(FileInfo dir, SortType sortType);

    /*
     * All missing files between last cached file and beginning of processed chunk will be loaded.
     * Offset greater than number of files in cached directory is treated as if whole cached directory should be loaded.
     * This allows to load the entire directory in chunks.
     */
    Observable<RemoteFileInfo> updateDirInfo(FileInfo dir, int offset, int count, SortType sortType);

    void clearCache(Context context);

    Observable<Optional<RemoteFileInfo>> getDirFromCacheObservable(String path);
}
