/*
 * Base contract for listing a directory by path as an Observable of FileInfo; the overloads
 * progressively add a sort type, an offset and count for paging, and a member-type filter. Remote
 * and local managers extend it.
 */
package com.belnonex.evmelix.core.manager.interfaces.sharelink;

import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

public interface FileManager {
    Observable<FileInfo> getDirInfo(String dirPath);

    Observable<FileInfo> getDirInfo(String dirPath, SortType sortType);

    Observable<FileInfo> getDirInfo(String dirPath, int offset, int count, SortType sortType);

    Observable<FileInfo> getDirInfo(String dirPath, int offset, int count, SortType sortType, MemberType membersFilterType);
}
