/*
 * Gives the picture viewer the images from the current search results. The constructor injects the
 * SearchRepository through the application component. getFiles then snapshots the repository,
 * keeps only image content and sorts it by the chosen sort type. The start image is returned
 * exactly as given and is not checked against that list.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.search.SearchRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SearchPictureViewerSourceProvider implements IPictureViewerSourceProvider {
    @Inject
    SearchRepository searchRepository;

    private final FileInfo startImage;
    private final SortType sortType;

    public SearchPictureViewerSourceProvider(Context context, FileInfo startImage, SortType sortType) {
        // Injection runs first because searchRepository stays null until it does, and getFiles
        // reads it.
        ApplicationComponent.from(context)
                .inject(this);
        this.startImage = startImage;
        this.sortType = sortType;
    }

    @Override
    public Observable<List<FileInfo>> getFiles() {
        // The list is built when getFiles is called, not on subscription, so later repository
        // changes are not seen. No matching images gives an Observable of an empty list.
        return Observable.just(Stream.of(searchRepository.getAll())
                .filter(FileProcessingManager::isImageContent)
                .sorted(new GalleryInfoSorter<FileInfo>().getComparator(sortType))
                .collect(Collectors.toList()));
    }

    @Override
    public FileInfo getStartImage() {
        return startImage;
    }
}
