/*
 * Marker for local file managers; adds nothing to FileManager's path-based listing.
 */
package com.belnonex.evmelix.core.manager.interfaces.sharelink;

public interface ILocalFileManager extends FileManager {
}
