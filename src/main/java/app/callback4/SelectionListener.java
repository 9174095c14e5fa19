/*
 * Callback that receives a SortType through its one method, onSelected.
 */
package app.callback4;

import app.sort.SortType;

public interface SelectionListener {
    void onSelected(SortType type);
}
