/*
 * Lists the operation kinds a progress indicator can show, with DEFAULT as fallback.
 */
package com.belnonex.evmelix.views.progress_bar_type;

public enum ProgressBarType {
    COPY,
    DELETE,
    MOVE,
    RENAME,
    LOAD_SHARE_LINK,
    CREATE_SHARE_LINK,
    DELETE_SHARE_LINK,
    DELETE_SHARE_LINKS,
    UPLOAD,
    DEFAULT
}
