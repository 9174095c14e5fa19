/*
 * Pairs a type value with the title shown for it in a radio dialog; getType returns that type so
 * the checked item can be matched.
 */
package com.belnonex.evmelix.gallero.gallery.presentation.filter_dialog;

import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioItem;

public class FilterDialogItem<ItemType> implements BaseRadioItem<ItemType> {

    public final ItemType uploadType;
    public final String title;

    public FilterDialogItem(ItemType uploadType, String title) {
        this.uploadType = uploadType;
        this.title = title;
    }

    @Override
    public ItemType getType() {
        return uploadType;
    }
}
