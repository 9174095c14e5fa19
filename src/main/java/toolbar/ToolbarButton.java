/*
 * Toolbar button whose id, type, title and icon are fixed at construction, since it has no
 * setters, and which reports itself as not a menu item.
 */
package toolbar;

import android.graphics.drawable.Drawable;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

public class ToolbarButton implements ToolbarItem {
    private ToolbarButtonType type;
    private int id;
    private String title;
    private Drawable icon;
    private int order;

    public ToolbarButton(int id, ToolbarButtonType type, String title, Drawable icon) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Returning false lets callers tell buttons apart from ToolbarMenuItem, which returns true.
     */
    @Override
    public boolean isMenuItem() {
        return false;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getOrder() {
        return order;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ToolbarButtonType getType() {
        return type;
    }
}
