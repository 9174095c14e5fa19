/*
 * Adapts a PublicFilesScreen to the FileListView interface used by its file actions and menus:
 * showLoading reloads the items, hideLoading leaves select mode, getItems2 returns the selection,
 * getCount counts every item, and setItems shows each given file's name through the screen's view
 * together with its base path.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.files.ui2.FileListView;

import com.annimon.stream.Stream;

import java.util.List;

import app.model.FileInfo2;

import app.result.Result;

class SelectionCallbacks implements FileListView {
    final PublicFilesScreen screen;

    SelectionCallbacks(PublicFilesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void showLoading() {
        screen.resetItems();
    }

    @Override
    public void hideLoading() {
        screen.exitSelectMode();
    }

    @Override
    public List<FileInfo2> getItems2() {
        return (List) screen.getItemsView().getSelectedItems();
    }

    @Override
    public int getCount() {
        return screen.getItemsView().getItems().size();
    }
    
    @Override
    public String getTitle() {
        return screen.getTransformPath();
    }

    @Override
    public void setItems(final List items) {
        Stream.of(items).forEach(item -> deleteItem((FileInfo2) item));
    }

    private void deleteItem(final FileInfo2 item) {
        PublicFilesScreen.getFileActions(screen).showFileName(item, PublicFilesScreen.getBasePath(screen));
    }

    /**
     * Returns the screen's dirInfo, which stays empty until the folder's request resolves.
     */
    @Override
    public Result getSortOrder() {
        return PublicFilesScreen.getDirInfoOf(screen);
    }
}
