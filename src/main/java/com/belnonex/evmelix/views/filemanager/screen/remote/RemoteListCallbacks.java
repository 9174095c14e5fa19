/*
 * Adapts RemoteFolderScreen2 to FileListView for the action controller and the collection menu.
 * Showing loading reloads the list, and hiding it leaves select mode. Counts and selections come
 * from the list view, the title is the transformed path, and the sort order slot returns the
 * directory info.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import com.annimon.stream.Stream;

import app.model.FileInfo2;

import app.result.Result;

import app.files.ui2.FileListView;

import java.util.List;

class RemoteListCallbacks implements FileListView {
    final RemoteFolderScreen2 screen;

    RemoteListCallbacks(RemoteFolderScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void showLoading() {
        screen.resetItems();
    }

    @Override
    public void hideLoading() {
        screen.leaveSelectMode();
    }

    @Override
    public List getItems2() {
        return screen.listView().getSelectedItems();
    }

    @Override
    public int getCount() {
        return screen.listView().getItems().size();
    }

    @Override
    public String getTitle() {
        return screen.getTransformPath();
    }

    /**
     * Only folders among the given items are passed on, each to the rename dialog with the
     * untransformed path.
     */
    @Override
    public void setItems(List selectedItems) {
        Stream.of(selectedItems)
                .filter(item -> ((FileInfo2)item).isFolder())
                .forEach(item -> handleItem((FileInfo2)item));
    }

    @Override
    public Result getSortOrder() {
        return screen.getDirInfo();
    }

    private void handleItem(FileInfo2 item) {
        screen.getFileActions().showRenameDialog(item, screen.getRawPath());
    }
}
