/*
 * Serves a fixed, in-memory list of files plus the image to open first. The list is sorted by the
 * given sort type when the files are requested.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class DefaultPictureViewerSourceProvider implements IPictureViewerSourceProvider {
    private final List<FileInfo> source;
    private final FileInfo startImage;
    private final SortType sortType;

    public DefaultPictureViewerSourceProvider(List<FileInfo> source, FileInfo startImage, SortType sortType) {
        this.source = source;
        this.startImage = startImage;
        this.sortType = sortType;
    }

    @Override
    public Observable<List<FileInfo>> getFiles() {
        // Sorts the list passed to the constructor in place, so the caller's list is reordered
        // too. Sorting happens when getFiles is called, not when the result is subscribed to, and
        // each call sorts again.
        Collections.sort(source, new GalleryInfoSorter().getComparator(sortType));
        return Observable.just(source);
    }

    @Override
    public FileInfo getStartImage() {
        return startImage;
    }
}
