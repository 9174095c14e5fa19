/*
 * Sorts share links by the FileInfo each returns from getFile, reusing GalleryInfoSorter's
 * ordering for the given SortType, so folders-first and the name tie-breaks carry over unchanged.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;

import java.util.Comparator;

public class ShareEntitySorter extends Sorter<ShareLinkEntity> {

    @Override
    public Comparator<ShareLinkEntity> getComparator(SortType sortType) {
        // Built once per getComparator call and captured by the comparator below.
        final Comparator<FileInfo> galleryInfoComparator = new GalleryInfoSorter<FileInfo>().getComparator(sortType);
        return new Comparator<ShareLinkEntity>() {
            @Override
            public int compare(ShareLinkEntity o1, ShareLinkEntity o2) {
                return galleryInfoComparator.compare(o1.getFile(), o2.getFile());
            }
        };
    }
}
