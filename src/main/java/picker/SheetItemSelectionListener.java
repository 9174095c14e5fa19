package picker;

import ui.list.IconItem;

public class SheetItemSelectionListener implements ItemSelectionListener {

    private final PickerBottomSheet sheet;

    public SheetItemSelectionListener(PickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemSelected(IconItem item) {
        // Dismisses the sheet before the item's own select.
        sheet.dismiss();
        item.select();
    }

}
