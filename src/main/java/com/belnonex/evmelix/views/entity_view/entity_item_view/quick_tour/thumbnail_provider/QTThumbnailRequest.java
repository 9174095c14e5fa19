/*
 * Key for a quick tour thumbnail lookup: the file, plus the sort order and grouping used to read
 * its contents. As a CacheableDTO it is identified only by the file's full path.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider;

import com.belnonex.evmelix.cache.CacheableDTO;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

public class QTThumbnailRequest implements CacheableDTO {

    private final FileInfo fileInfo;
    private final SortType sortType;
    private final GroupBy groupBy;

    public QTThumbnailRequest(FileInfo fileInfo, SortType sortType, GroupBy groupBy) {
        this.fileInfo = fileInfo;
        this.sortType = sortType;
        this.groupBy = groupBy;
    }

    /**
     * Sort type and grouping are not part of the id, so two requests for the same path with
     * different ordering share one cache identity; a null fileInfo makes this throw.
     */
    @Override
    public Object getUniqueId() {
        return fileInfo.getFullPath();
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public SortType getSortType() {
        return sortType;
    }

    public GroupBy getGroupBy() {
        return groupBy;
    }
}
