/*
 * Builds the gateway that reads share links as a list, converting responses with
 * ShareLinkEntityResponseTransformer.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.read

import com.belnonex.evmelix.api.bll.sharelink.read.ReadListShareLinkGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareLinkEntityResponseTransformer

class GetShareLinksGatewayFactory(
    private val apiClientWrapper: ApiClientWrapper
) {
    /**
     * No id or filter is passed here, so the gateway gets only the shared client and a fresh
     * transformer.
     */
    fun create(): ReadListShareLinkGateway<ShareLinkEntity> =
        ReadListShareLinkGateway(apiClientWrapper, ShareLinkEntityResponseTransformer())
}
