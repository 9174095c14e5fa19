/*
 * Extends FileManager's path-based directory listing with overloads that take a FileInfo directory
 * instead; the four variants add, in order, a sort type, an offset and count page window, and a
 * member-type filter.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.FileManager;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

public interface IRemoteFileManager extends FileManager {
    Observable<FileInfo> getDirInfo(FileInfo dir);

    Observable<FileInfo> getDirInfo(FileInfo dir, SortType sortType);

    Observable<FileInfo> getDirInfo(FileInfo dir, int offset, int count, SortType sortType);

    Observable<FileInfo> getDirInfo(FileInfo dir, int offset, int count, SortType sortType, MemberType memberType);
}
