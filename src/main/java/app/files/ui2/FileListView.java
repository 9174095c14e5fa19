package app.files.ui2;

import app.model.FileInfo2;
import app.result.Result;

import java.util.List;

/**
 * Defines the view interface of a file list.
 *
 */
public interface FileListView {

    /**
     * The view supplies the list contents, count, title and sort order, and displays loading state
     * and items.
     */
    void showLoading();

    void hideLoading();

    List getItems2();

    int getCount();

    String getTitle();

    void setItems(List<FileInfo2> files);

    Result getSortOrder();
}
