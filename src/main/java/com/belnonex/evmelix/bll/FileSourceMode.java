/*
 * Enumerates four places files are listed from: folder, favorites, shares, search.
 */
package com.belnonex.evmelix.bll;

public enum FileSourceMode {
    FOLDER,
    FAVORITES,
    SHARES,
    SEARCH,
}
