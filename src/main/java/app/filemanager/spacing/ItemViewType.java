/*
 * The three item view kinds with their codes; fromCode turns null or an unknown code into ITEM.
 */
package app.filemanager.spacing;

enum ItemViewType {
    DIRECTORY(70004),
    ITEM(70005),
    ITEM_WITHOUT_PREVIEW(70006);

    final int code;

    ItemViewType(int code) { this.code = code; }

    static ItemViewType fromCode(Integer code) {
        if (code != null)
            for (ItemViewType itemViewType : values())
                if (itemViewType.code == code)
                    return itemViewType;
        return ITEM;
    }

}
