/*
 * Builds and holds the selectable slots for one toolbar item. create always makes four ToolbarSlot
 * objects filled from ToolbarConfig styles, selects the configured default slot, may override that
 * for the default-named item, then adds the slots to a new group. Afterwards toggleSlot, the mode
 * setters, collapse and setSlotItems change state and each calls notifyListeners.
 */
package toolbar2;

import android.content.Context;
import android.util.Pair;

import com.soldebex.pdf.model.b_2;
import com.soldebex.pdf.utils.I_2;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import annot.tool.ToolbarConfig;

import app.observable.ChangeNotifier;

import toolbar.ToolbarItem;
import toolbar.ToolbarNames;

import java.util.ArrayList;
import java.util.List;

public class ToolbarItemGroup extends ChangeNotifier {

    private final List slots;
    /**
     * Takes 0 or 1 from toggleSlot, 2 from setModeCompact and 3 from setModeFull.
     */
    public int mode;
    public final ToolbarItem item;
    public boolean expanded;
    public boolean visible;

    private ToolbarItemGroup(ToolbarItem item) {
        slots = new ArrayList();
        this.item = item;
    }

    private void clearSelection() {
        for (Object slot : slots) {
            ((ToolbarSlot) slot).setSelected(false);
        }
    }

    public static ToolbarItemGroup create(Context context, ToolbarItem item) {
        // A null item fails fast with a RuntimeException before any config is read.
        if (item == null)
            throw new RuntimeException("Toolbar Item must not be null");

        String itemName = item.getName();
        int itemValue = item.buttonType.getValue();
        // If this index is outside 0 to 3, the loop selects no slot.
        int defaultIndex = ToolbarConfig.getInstance().getSelectedIndex(context, itemValue, itemName);
        ToolbarItemGroup navigationItem = new ToolbarItemGroup(item);
        List slots = new ArrayList();
        // Capped at 4: with 2 enabled, slots 0 and 1 pass true to each button's C0 and slots 2 and
        // 3 pass false; with 6 enabled, all four pass true.
        int visibleItemCount = Math.min(ToolbarConfig.getInstance().getEnabledCount(context, itemValue), 4);
        for (int i = 0; i < 4; i++) {
            ToolbarSlot slot = new ToolbarSlot();
            // The smart pen slot holds the ink style for this index plus a second style whose
            // value comes from I_2.g; other items hold one style of their own type.
            if (itemValue == ToolbarButtonType.SMART_PEN.getValue()) {
                slot.addItem(context, ToolbarButtonType.INK.getValue(), i, itemName);
                slot.appendItem(context, I_2.g(context, 1030, i, itemName, 8), i, itemName);
            } else {
                slot.addItem(context, itemValue, i, itemName);
            }
            if (i == defaultIndex) {
                slot.setSelected(true);
            }
            if (slot.getItems() != null) {
                for (b_2 button : (ArrayList<b_2>) slot.getItems()) {
                    button.C0(i < visibleItemCount);
                }
            }
            slots.add(slot);
        }

        // May replace the selection made in the loop, before the slots are copied into the group.
        selectSlotForModel(context, itemName, itemValue, slots);
        for (Object slot : slots) {
            navigationItem.addSlot((ToolbarSlot) slot);
        }
        return navigationItem;
    }

    // Selects the slot holding the default style, or puts the default style into the first slot.
    private static void selectSlotForModel(Context context, String title, int toolbarValue, List slots) {
        if (title.equals(ToolbarNames.DEFAULT)) {
            // Applies only to the item named ToolbarNames.DEFAULT, and never to the smart pen.
            if (toolbarValue != ToolbarButtonType.SMART_PEN.getValue()) {
                b_2 defaultButton = ToolbarConfig.getInstance().getDefaultStyle(context, toolbarValue, "");
                for (Object slot : slots) {
                    ((ToolbarSlot) slot).setSelected(false);
                }
                for (Object slotObject : slots) {
                    ToolbarSlot slot = (ToolbarSlot) slotObject;
                    // Compares against each slot's first style with equals; create gave every slot
                    // at least one style, so get(0) has an element.
                    if (defaultButton.equals(slot.getItems().get(0))) {
                        slot.setSelected(true);
                        return;
                    }
                }
                // No slot matched: I_2.p0 is called with index 0 and the default's k1 value, then
                // slot 0 is selected and its styles replaced by the default alone.
                I_2.p0(context, toolbarValue, 0, title, defaultButton.k1());
                ToolbarSlot defaultSlot = (ToolbarSlot) slots.get(0);
                defaultSlot.setSelected(true);
                ArrayList defaultButtonList = new ArrayList<b_2>();
                defaultButtonList.add(defaultButton);
                defaultSlot.setItems(defaultButtonList);
            }
        }
    }

    public void addSlot(ToolbarSlot slot) {
        slots.add(slot);
    }

    public void setModeFull() {
        mode = 3;
        notifyListeners();
    }

    /**
     * Returns the first selected slot with its index, or null when none is selected.
     */
    public Pair findSelected() {
        for (int i = 0; i < getSlotCount(); i++) {
            if (isSlotSelected(i)) {
                return new Pair(getSlot(i), i);
            }
        }
        return null;
    }

    public int getItemIndex() {
        return item.index;
    }

    public int getSlotCount() {
        return slots.size();
    }

    public ToolbarSlot getSlot(int index) {
        return (ToolbarSlot) slots.get(index);
    }

    public int getItemValue() {
        return item.buttonType.getValue();
    }

    public String getItemName() {
        return item.getName();
    }

    public void collapse() {
        expanded = false;
        notifyListeners();
    }

    public boolean isSlotSelected(int index) {
        return getSlot(index).isSelected();
    }

    public void setModeCompact() {
        mode = 2;
        notifyListeners();
    }

    public void toggleSlot(int index) {
        // Toggling the already selected slot keeps the selection and sets mode 1; any other slot
        // becomes the only selected one, with mode 0.
        if (isSlotSelected(index)) {
            mode = 1;
        } else {
            mode = 0;
            clearSelection();
            getSlot(index).setSelected(true);
        }
        notifyListeners();
    }

    public void setSlotItems(ArrayList items, int slot) {
        getSlot(slot).setItems(items);
        notifyListeners();
    }
}
