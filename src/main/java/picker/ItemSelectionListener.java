package picker;

import ui.list.IconItem;

/**
 * Receives the picked item.
 */
public interface ItemSelectionListener {

    void onItemSelected(IconItem item);

}
