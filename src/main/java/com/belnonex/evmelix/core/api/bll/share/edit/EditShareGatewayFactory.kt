/*
 * Builds an EditShareGateway for an existing link id with the same optional settings as the create
 * factory. It shares one ApiClientWrapper and gives each gateway a new
 * ShareEntityResponseTransformer, yielding ShareLinkEntity.
 */
package com.belnonex.evmelix.core.api.bll.share.edit

import com.belnonex.evmelix.api.bll.share.edit.EditShareGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareEntityResponseTransformer

class EditShareGatewayFactory(
    private val apiClientWrapper: ApiClientWrapper
) {
    /**
     * Options left out default to null, and JvmOverloads generates the shorter signatures for Java
     * callers.
     */
    @JvmOverloads
    fun create(
        linkId: String,
        timeToLive: Long? = null,
        linkPassword: String? = null,
        writable: Boolean? = null
    ): EditShareGateway<ShareLinkEntity> =
        EditShareGateway(
            linkId,
            timeToLive,
            linkPassword,
            writable,
            apiClientWrapper,
            ShareEntityResponseTransformer()
        )
}
