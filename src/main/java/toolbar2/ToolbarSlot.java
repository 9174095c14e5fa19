/*
 * Holds a slot's selection flag and its list of b_2 styles, which stays null until the first
 * append or setItems. addItem simply delegates to appendItem, which creates the list on first use
 * and adds the style ToolbarConfig returns for the given value, index and tag.
 */
package toolbar2;

import android.content.Context;

import com.soldebex.pdf.model.b_2;

import annot.tool.ToolbarConfig;

import java.util.ArrayList;

public class ToolbarSlot {

    private boolean selected;
    private ArrayList items;


    public void appendItem(Context context, int toolbarValue, int toolbarIndex, String tag) {
        if (items == null) {
            items = new ArrayList<b_2>();
        }
        b_2 newButton = ToolbarConfig.getInstance().getStyle(context, toolbarValue, toolbarIndex, tag);
        items.add(newButton);
    }

    public ArrayList getItems() {
        return items;
    }

    public void addItem(Context context, int toolbarValue, int toolbarIndex, String tag) {
        appendItem(context, toolbarValue, toolbarIndex, tag);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
