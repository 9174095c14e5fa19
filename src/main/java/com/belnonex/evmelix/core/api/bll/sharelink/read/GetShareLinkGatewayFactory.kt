/*
 * Builds a read gateway for one share link, chosen by id, whose responses are turned into
 * ShareLinkEntity.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.read

import com.belnonex.evmelix.api.bll.sharelink.read.ReadShareLinkGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareLinkEntityResponseTransformer

class GetShareLinkGatewayFactory(
    private val apiClientWrapper: ApiClientWrapper
) {
    /**
     * This class has no interface and returns the concrete gateway type, and each call creates a
     * new transformer.
     */
    fun create(shareLinkId: String): ReadShareLinkGateway<ShareLinkEntity> =
        ReadShareLinkGateway(shareLinkId, apiClientWrapper, ShareLinkEntityResponseTransformer())
}
