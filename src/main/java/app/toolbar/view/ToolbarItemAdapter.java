/*
 * ArrayAdapter that shows toolbar items as ToolbarItemLabelView rows. Each row gets a background
 * chosen by its position and a text color from the current ToolbarResourceBundle.
 */
package app.toolbar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import toolbar.items.BackupEvent;

public class ToolbarItemAdapter extends ArrayAdapter<BackupEvent> {

    /**
     * The default bundle has background ids of 0, which setBackgroundResource treats as no
     * background, until setResourceBundle replaces it. Its text color keeps the bundle's default.
     */
    private ToolbarResourceBundle resourceBundle = new ToolbarResourceBundle();

    public ToolbarItemAdapter(Context context) {
        // The resource id of 0 is never inflated because getView builds its own rows; the list
        // starts empty and is filled later.
        super(context, 0, new ArrayList<>());
    }

    // Chooses the background by the item's position: single, first, middle or last.
    private int getBackgroundFor(int position) {
        // With 3 items, position 0 gets first, 1 middle and 2 last. With 1 item, position 0 is
        // both first and last and gets single. The final middle branch is reached only for
        // positions outside 0 to count-1.
        return position == 0 && position == getCount() - 1 ?
                resourceBundle.getSingleBackground() :
                position == 0 ?
                        resourceBundle.getFirstBackground() :
                        position > 0 && position < getCount() - 1 ?
                                resourceBundle.getMiddleBackground() :
                                position == getCount() - 1 ?
                                        resourceBundle.getLastBackground() :
                                        resourceBundle.getMiddleBackground();
    }

    public void setResourceBundle(ToolbarResourceBundle resourceBundle) {
        this.resourceBundle = resourceBundle;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The item, background and color are all set again on
        // every call, so it never keeps the look of an earlier position.
        if (convertView == null)
            convertView = new ToolbarItemLabelView(getContext());

        ToolbarItemLabelView labelView = (ToolbarItemLabelView) convertView;
        labelView.setToolbarItem(getItem(position));
        convertView.setBackgroundResource(getBackgroundFor(position));
        labelView.setTextColor(resourceBundle.getTextColor());
        return convertView;
    }
}
