/*
 * Row view with one text label, filled from a toolbar item's title resource and colored from a
 * color resource id.
 */
package app.toolbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;

import toolbar.items.BackupEvent;

public class ToolbarItemLabelView extends LinearLayout {
    private final TextView label;

    public ToolbarItemLabelView(Context context) {
        // Delegates to the two-argument constructor, which does the inflation and label lookup.
        this(context, null);
    }

    public void setTextColor(int id) {
        // Takes a color resource id, not a color value, and resolves it through the deprecated
        // getColor without a theme.
        label.setTextColor(getResources().getColor(id));
    }

    public void setToolbarItem(BackupEvent item) {
        // A title resource of 0 gives an empty label instead of a lookup that would throw.
        String title = item.getTitleRes() != 0 ? getContext().getString(item.getTitleRes()) : "";
        label.setText(title);
    }

    public ToolbarItemLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.toolbar_item, this);
        label = (TextView) findViewById(R.id.button_secondary_title);
    }
}
