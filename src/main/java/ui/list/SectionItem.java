package ui.list;

import androidx.annotation.NonNull;

/**
 * Header row with no content of its own, used to split list items into groups.
 */
public class SectionItem implements ListItem {
    /**
     * Define the item as a section
     */
    @NonNull
    @Override
    public ItemType getType() {
        return ItemType.SECTION;
    }
}
