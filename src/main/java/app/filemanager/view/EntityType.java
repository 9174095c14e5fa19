/*
 * Maps the file list's view-type codes to directory, item and undefined kinds.
 */
package app.filemanager.view;

enum EntityType {
    DIRECTORY(70001),
    ITEM(70002),
    NOT_DEFINED(70003);
    
    final int code;

    private EntityType(int viewTypeCode) {
        this.code = viewTypeCode;
    }

    /**
     * A null or unknown code falls back to ITEM, never to NOT_DEFINED.
     */
    static EntityType fromCode(Integer code) {
        if (code != null) {
            for (EntityType vt : values()) {
                if (vt.code == code.intValue()) {
                    return vt;
                }
            }
        }
        return ITEM;
    }
}
