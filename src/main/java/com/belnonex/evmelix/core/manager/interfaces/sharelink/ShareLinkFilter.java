/*
 * Maps a list of share-link data to a filtered list of the same type.
 */
package com.belnonex.evmelix.core.manager.interfaces.sharelink;

import java.util.List;

public interface ShareLinkFilter<T> {
    List<T> filter(List<T> data);
}
