/*
 * Forwards bottom-bar listener, visibility and item-state calls unchanged to a helper built on the
 * given container, holding no state of its own.
 */
package app.pdf.bottombar;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import bottombar.BottomBarHelper;
import listeners.BottomBarListener;

public class BottomBarController {
    private final BottomBarHelper helper;

    public BottomBarController(Fragment fragment, ViewGroup bottomContainer) {
        helper = new BottomBarHelper(bottomContainer);
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        helper.setOnMenuItemClickListener(listener);
    }

    public boolean isShowing() {
        return helper.isShowing();
    }

    public void setListener(BottomBarListener listener) {
        helper.setListener(listener);
    }

    /**
     * Takes (flag, id) but calls the helper with (id, flag), as do setItemEnabled and
     * setItemSelected, whereas setItemChecked and setItemIcon take the id first; keep this in mind
     * when adding callers.
     */
    public void setBadgeVisible(boolean visible, int id) {
        helper.setBadgeVisible(id, visible);
    }

    public void setItemIcon(int id, Drawable icon) {
        helper.setItemIcon(id, icon);
    }

    public void setItemEnabled(boolean enabled, int id) {
        helper.setItemEnabled(id, enabled);
    }

    public void setItemSelected(boolean selected, int id) {
        helper.setItemSelected(id, selected);
    }

    public void setItemChecked(int id, boolean checked) {
        helper.setItemChecked(id, checked);
    }

}
