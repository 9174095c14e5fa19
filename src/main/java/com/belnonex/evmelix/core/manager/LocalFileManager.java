/*
 * Serves a local path as a one-item directory listing, wrapping the path in a LocalFileInfo. The
 * paging, sort and exclude-filter arguments of the interface are accepted but do not change the
 * result.
 */
package com.belnonex.evmelix.core.manager;

import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.LocalFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

public class LocalFileManager implements ILocalFileManager {
    @Override
    public Observable<FileInfo> getDirInfo(String path, int startPage, int pageSize, SortType sortType) {
        // Pagination parameters are not applied.
        return createLocalFileInfo(path);
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path, int startPage, int pageSize, SortType sortType, MemberType excludeTypeFilter) {
        // Pagination parameters and excludeTypeFilter are not applied.
        return createLocalFileInfo(path);
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path, SortType sortType) {
        return createLocalFileInfo(path);
    }

    @Override
    public Observable<FileInfo> getDirInfo(String path) {
        return createLocalFileInfo(path);
    }

    private Observable<FileInfo> createLocalFileInfo(String path) {
        // Emits exactly one item and then completes. The path is passed on unchanged, with no
        // check that it exists.
        return Observable.just(new LocalFileInfo(path));
    }
}
