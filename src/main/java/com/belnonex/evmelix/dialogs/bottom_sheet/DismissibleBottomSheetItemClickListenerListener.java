/*
 * Closes the given sheet, then runs the tapped item's own action.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet;

import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;

public class DismissibleBottomSheetItemClickListenerListener implements BottomSheetItemClickListener {
    private final BottomSheet bottomSheet;

    public DismissibleBottomSheetItemClickListenerListener(final BottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onItemClick(final BottomSheetItem item) {
        // Dismissing first means the sheet closes even if execute throws.
        bottomSheet.dismiss();
        item.execute();
    }
}
