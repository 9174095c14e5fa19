/*
 * Two grouping choices on directory status, ascending and descending.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

public enum GroupBy {
    IS_DIRECTORY_ASC,
    IS_DIRECTORY_DESC
}
