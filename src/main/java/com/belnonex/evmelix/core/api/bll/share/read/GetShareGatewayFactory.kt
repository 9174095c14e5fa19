/*
 * Builds a gateway that reads one share by id, using the shared API client and a transformer that
 * yields ShareLinkEntity.
 */
package com.belnonex.evmelix.core.api.bll.share.read

import com.belnonex.evmelix.api.bll.share.read.ReadShareGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareEntityResponseTransformer

class GetShareGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * A new gateway and transformer are built on each call.
     */
    fun create(shareId: String): Gateway<ShareLinkEntity> =
        ReadShareGateway(shareId, apiClientWrapper, ShareEntityResponseTransformer())
}
