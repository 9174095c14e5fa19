/*
 * Common type for list rows, each reporting whether it is a section or an item.
 */
package ui.list;

import androidx.annotation.NonNull;

public interface ListItem {

    @NonNull
    ItemType getType();
}
