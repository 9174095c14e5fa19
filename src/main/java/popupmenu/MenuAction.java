/*
 * Maps popup menu item ids to actions; DELETE is the only action, and fromId returns null for any
 * other id.
 */
package popupmenu;

import com.belnonex.evmelix.R;

public enum MenuAction {
    DELETE(R.id.deleteFolder);

    private final int resourceId;

    MenuAction(int resourceId) {
        this.resourceId = resourceId;
    }

    public static MenuAction fromId(int id) {
        for (MenuAction action : values()) {
            if (action.resourceId == id) {
                return action;
            }
        }
        return null;
    }
}
