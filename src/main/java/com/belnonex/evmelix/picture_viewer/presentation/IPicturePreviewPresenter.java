/*
 * Contract between the picture viewer screen and its presenter. It loads the file list from a
 * source provider, reports whether files were deleted, rotated or are all favourites, handles page
 * changes, and looks up files by position.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.picture_viewer.source_provider.IPictureViewerSourceProvider;

interface IPicturePreviewPresenter {

    void populateFilesList(@NonNull IPictureViewerSourceProvider sourceProvider, @NonNull SortType sortType);

    boolean isOneOrSomeFilesDeleted();

    boolean isOneOrSomeFilesRotated();

    boolean isAllInFavorites();

    /**
     * In PicturePreviewerPresenter this only tries to cast the newly shown picture.
     */
    void pageSelected(int newSelectedPosition, SwipeDirection swipeDirection);

    /**
     * PicturePreviewerPresenter returns null rather than throwing when the position is at or past
     * the end of the list.
     */
    FileInfo getFileForScreen(int position);

    int getFilesForPreviewCount();

    void onSystemDownloadFolderSelected(DocumentFile documentFile);
}
