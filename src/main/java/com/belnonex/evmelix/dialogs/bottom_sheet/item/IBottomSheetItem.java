package com.belnonex.evmelix.dialogs.bottom_sheet.item;

/**
 * A row of a bottom sheet.
 */
public interface IBottomSheetItem {
    SheetItemType getType();
}
