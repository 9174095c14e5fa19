/*
 * Implements ShareLinkFilter for FileInfo lists as a pass-through: filter returns the very list it
 * was given, with nothing removed or reordered.
 */
package com.belnonex.evmelix.core.manager.sharelink;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;

import java.util.List;

public class EmptyShareLinkFilter implements ShareLinkFilter<FileInfo> {

    @Override
    public List<FileInfo> filter(List<FileInfo> result) {
        return result;
    }
}
