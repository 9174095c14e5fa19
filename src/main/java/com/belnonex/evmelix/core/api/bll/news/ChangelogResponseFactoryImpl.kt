/*
 * Builds a changelog gateway for a given language. Every gateway it returns shares the one
 * apiClientWrapper given to the constructor.
 */
package com.belnonex.evmelix.core.api.bll.news

import com.belnonex.evmelix.api.bll.news.ChangelogGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Changelog

/**
 * Creates the gateway instance
 *
 * @param apiClientWrapper for doing requests
 */
class ChangelogResponseFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : ChangelogResponseFactory {
    /**
     * Each call returns a new ChangelogGateway with its own new ChangelogResponseTransformer.
     */
    override fun create(language: String): Gateway<Changelog> {
        return ChangelogGateway(language, apiClientWrapper, ChangelogResponseTransformer())
    }
}
