/*
 * Adapts PublicFilesFragment to the FileListView interface used by the fragment's menu controller,
 * reaching private state through the fragment's static accessors. The loading calls map to list
 * actions: showLoading resets items and hideLoading leaves select mode. getItems2 returns the
 * selected items, while getCount returns the total number of loaded items. setItems shows each
 * file's name through the presenter with the folder path.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import com.annimon.stream.Stream;

import app.files.ui2.FileListView;
import app.model.FileInfo2;

import java.util.List;

import app.result.Result;

class PublicFilesSelectionSource implements FileListView {

    final PublicFilesFragment fragment;

    PublicFilesSelectionSource(PublicFilesFragment fragment) {
        this.fragment = fragment;
    }

    private void openFile(FileInfo2 fileInfo) {
        PublicFilesFragment.getPresenter(fragment).showFileName(fileInfo, PublicFilesFragment.getRootPath(fragment));
    }

    @Override
    public void showLoading() {
        fragment.resetItems();
    }

    @Override
    public void hideLoading() {
        fragment.exitSelectMode();
    }

    @Override
    public List getItems2() {
        return fragment.getItemsView().getSelectedItems();
    }

    @Override
    public int getCount() {
        return fragment.getItemsView().getItems().size();
    }

    @Override
    public String getTitle() {
        return fragment.getTransformPath();
    }

    @Override
    public void setItems(List fileInfos) {
        Stream.of(fileInfos).forEach(fileInfo -> openFile((FileInfo2) fileInfo));
    }

    @Override
    public Result getSortOrder() {
        return PublicFilesFragment.getDirectoryInfo(fragment);
    }

}
