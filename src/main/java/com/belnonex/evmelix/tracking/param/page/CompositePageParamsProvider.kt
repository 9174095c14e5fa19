/*
 * Merges page parameters from several providers into one result.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class CompositePageParamsProvider : ParamsProvider<PageParams> {

    private val providers = arrayListOf<ParamsProvider<PageParams>>()

    /**
     * Returns this so additions can be chained.
     */
    fun addProvider(provider: ParamsProvider<PageParams>): CompositePageParamsProvider {
        providers.add(provider)
        return this
    }

    /**
     * Asks providers in insertion order on every call; with none added, an empty PageParams
     * results.
     */
    override fun get(): PageParams {
        var params = PageParams()
        providers.forEach {
            params = params.add(it.get())
        }
        return params
    }
}
