/*
 * Builds share-creation gateways for a file, returning ShareLinkEntity results. Every gateway
 * shares the one injected ApiClientWrapper, and each call gets a fresh
 * ShareEntityResponseTransformer.
 */
package com.belnonex.evmelix.core.api.bll.share.create_directory

import com.belnonex.evmelix.api.bll.share.create.CreateShareGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.api.response.entity_response_transformer.ShareEntityResponseTransformer

class CreateShareGatewayFactory(
    private val apiClientWrapper: ApiClientWrapper
) {
    /**
     * JvmOverloads lets Java callers leave off trailing options. Any option left out stays null
     * and is handed on as null.
     */
    @JvmOverloads
    fun create(
        file: FileInfo,
        timeToLive: Long? = null,
        linkPassword: String? = null,
        writable: Boolean? = null
    ): CreateShareGateway<ShareLinkEntity> =
        CreateShareByPathOrPidGateway(
            file,
            timeToLive,
            linkPassword,
            writable,
            apiClientWrapper,
            ShareEntityResponseTransformer()
        )
}
