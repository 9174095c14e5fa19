package com.belnonex.evmelix.dialogs.bottom_sheet.item;

/**
 * A divider between groups of bottom sheet items.
 */
public class BottomSheetSection implements IBottomSheetItem {
    @Override
    public SheetItemType getType() {
        return SheetItemType.SECTION;
    }
}
