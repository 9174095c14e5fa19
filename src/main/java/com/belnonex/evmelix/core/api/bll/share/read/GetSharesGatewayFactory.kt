/*
 * Builds a gateway for reading the share list, typed as ReadListShareGateway of ShareLinkEntity
 * and given a fresh ShareEntityResponseTransformer on each call; unlike the single-share factory
 * it takes no id.
 */
package com.belnonex.evmelix.core.api.bll.share.read

import com.belnonex.evmelix.api.bll.share.read.ReadListShareGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareEntityResponseTransformer

class GetSharesGatewayFactory(
        private val apiClientWrapper: ApiClientWrapper
) {
    fun create(): ReadListShareGateway<ShareLinkEntity> =
            ReadListShareGateway(apiClientWrapper, ShareEntityResponseTransformer())
}
