/*
 * Receives the BottomSheetItem the user tapped in the sheet.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet;

import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;

public interface BottomSheetItemClickListener {
    void onItemClick(final BottomSheetItem item);
}
