/*
 * Maps the grid item kinds to int view-type constants and back. getTypeFromInt falls back to ITEM
 * when given null or an unmatched value; for example, 12345 gives ITEM.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid;

enum GridItemType {
    DIRECTORY(70001),
    ITEM(70002),
    NOT_DEFINED(70003);

    final int uniqueConstant;

    GridItemType(int uniqueConstant) {
        this.uniqueConstant = uniqueConstant;
    }

    static GridItemType getTypeFromInt(Integer fromInt) {
        if (fromInt != null) {
            for (GridItemType item : GridItemType.values()) {
                if (item.uniqueConstant == fromInt) {
                    return item;
                }
            }
        }
        return ITEM;
    }
}
