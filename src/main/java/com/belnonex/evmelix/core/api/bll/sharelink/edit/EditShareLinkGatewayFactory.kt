/*
 * Builds a gateway that edits an existing share link, identified by linkId, with a new lifetime,
 * download limit or password.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.edit

import com.belnonex.evmelix.api.bll.sharelink.edit.EditShareLinkGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareLinkEntityResponseTransformer

class EditShareLinkGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {

    /**
     * With JvmOverloads, Java callers can pass only linkId, or linkId plus the first options;
     * omitted ones stay null.
     */
    @JvmOverloads
    fun create(linkId: String, timeToLive: Long? = null, downloadMaxCount: Long? = null, linkPassword: String? = null): EditShareLinkGateway<ShareLinkEntity> =
            EditShareLinkGateway(linkId, timeToLive, downloadMaxCount, linkPassword, apiClientWrapper, ShareLinkEntityResponseTransformer())

}
