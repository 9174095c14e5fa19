package com.belnonex.evmelix.dialogs.bottom_sheet.item;

/**
 * Kinds of bottom sheet rows; the ordinal is the adapter's view type.
 */
public enum SheetItemType {
    ITEM,
    SECTION
}
