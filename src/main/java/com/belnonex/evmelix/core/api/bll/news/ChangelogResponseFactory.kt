package com.belnonex.evmelix.core.api.bll.news

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Changelog

/**
 * Base factory for creating the [Gateway] instance
 *
 */
interface ChangelogResponseFactory {
    /**
     * Creates the [Gateway] instance
     *
     * @param language to filter the news with it.
     * @return created [Gateway] instance
     */
    fun create(language: String): Gateway<Changelog>
}
