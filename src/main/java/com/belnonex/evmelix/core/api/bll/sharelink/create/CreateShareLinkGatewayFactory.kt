/*
 * Public entry point for creating share links: it hides the internal path-or-pid gateway behind
 * the CreateShareLinkGateway interface and supplies a transformer that yields ShareLinkEntity.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.create

import com.belnonex.evmelix.api.bll.sharelink.create.CreateShareLinkGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareLinkEntityResponseTransformer

class CreateShareLinkGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {
    /**
     * JvmOverloads lets Java callers drop trailing options, for example create(file) or
     * create(file, ttl), with the rest left null.
     */
    @JvmOverloads
    fun create(
            file: FileInfo,
            timeToLive: Long? = null,
            downloadMaxCount: Long? = null,
            linkPassword: String? = null
    ): CreateShareLinkGateway<ShareLinkEntity> =
            CreateShareLinkByPathOrPidGateway(
                    file,
                    timeToLive,
                    downloadMaxCount,
                    linkPassword,
                    apiClientWrapper,
                    ShareLinkEntityResponseTransformer())
}
