/*
 * Contract with one method, getPath, that returns a path string.
 */
package com.belnonex.evmelix.views.entity_view.path_provide;

public interface RemotePathProvider {
    String getPath();
}
