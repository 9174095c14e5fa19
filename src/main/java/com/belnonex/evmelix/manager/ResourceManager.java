/*
 * Maps a file type string to a drawable resource id for its icon.
 */
package com.belnonex.evmelix.manager;

public interface ResourceManager {
    public int getIconByType(String extension);
}
