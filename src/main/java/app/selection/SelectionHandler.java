/*
 * Queries selection by String key and receives each changed selection as a raw List.
 */
package app.selection;

import java.util.List;

public interface SelectionHandler {
    boolean isSelected(String key);

    void onSelectionChanged(List selection);
}
