/*
 * Sort choices, each with a fixed numeric id kept separate from its declaration ordinal.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

public enum SortType {
    NAME_ASC(0),
    NAME_DESC(1),
    DATE_ASC(2),
    DATE_DESC(3),
    SIZE_ASC(4),
    SIZE_DESC(5),
    TYPE(6);

    private final int id;

    SortType(int id) {
        this.id = id;
    }

    public int getNumber() {
        return id;
    }

    /**
     * Scans all constants in turn; an unknown key, such as 7, throws NullPointerException rather
     * than returning null.
     */
    public static SortType findByKey(int key) {
        for (SortType sortType : SortType.values()) {
            if (key == sortType.id) {
                return sortType;
            }
        }
        throw new NullPointerException("Can't find sort type by id = " + key);
    }
}
