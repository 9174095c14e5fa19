/*
 * Combines the selection host, list contract, paging loader and items-state interfaces, adding
 * counts, selection mode and position mapping.
 */
package app.filemanager.adapter;

import app.filemanager.selection.SelectionHost;
import data.paging.PagingLoader;
import viewtypes.ItemsState;

public interface FileListView extends SelectionHost, FileListContract, PagingLoader, ItemsState
{
    int getSelectedCount();

    void setSelectionMode(boolean enabled);

    int toAdapterPosition(int position);
}
