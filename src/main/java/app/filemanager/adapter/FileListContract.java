/*
 * Operations a file list offers its callers: switching selection callbacks, setting a filter,
 * selecting and clearing items, and reading items.
 */
package app.filemanager.adapter;

import app.filter10.Filter;

import java.util.List;

public interface FileListContract {
    void setRefreshing(boolean enabled);

    void setLoading(boolean enabled);

    void setFilter(Filter filter);

    boolean isEmpty();

    void clear();

    void selectAll();

    List getItems();

    List getSelectedItems();

    void selectItem(Object item, boolean selected);
}
