/*
 * Implements ShareLinkFilter for ShareLinkEntity lists as a pass-through: filter hands back the
 * same list reference it receives, so callers see every entity unchanged.
 */
package com.belnonex.evmelix.core.manager.sharelink;

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;

import java.util.List;

public class ShareEntityLinkFilter implements ShareLinkFilter<ShareLinkEntity> {

    @Override
    public List<ShareLinkEntity> filter(List<ShareLinkEntity> result) {
        return result;
    }
}
