/*
 * Menu entries, each paired with a fixed numeric key that findByKey maps back to its constant with
 * a linear scan over values().
 */
package com.belnonex.evmelix.core.views.navigationpanel.interfaces;

public enum MainMenuItems {
    FILES(0),
    FAVORITES(1),
    SHARE(2),
    UPLOAD(4),
    SETTINGS(5),
    TEAM_FOLDER(6),
    UPDATE(8),
    LOGOUT(9),
    QUOTA(10),
    HELP_AND_FEEDBACK(11),
    BACKUP(12),
    SEARCH(13),
    RECEIVED_SHARES(14);


    private final int id;

    MainMenuItems(int id) {
        this.id = id;
    }

    public int getNumber() {
        return id;
    }

    public static MainMenuItems findByKey(int id) {
        for (MainMenuItems type : values()) {
            if (id == type.id) {
                return type;
            }
        }
        // A key no constant uses, such as 3 or 7, raises NullPointerException instead of returning
        // null.
        throw new NullPointerException("Can't find main menu item type by id = " + id);
    }
}
