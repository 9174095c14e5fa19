/*
 * Turns a whole changelog response into a Changelog by handing each entry to the per-news
 * transformer.
 */
package com.belnonex.evmelix.core.api.bll.news

import com.belnonex.evmelix.api.bll.news.ChangelogNewsResponse
import com.belnonex.evmelix.api.bll.news.ChangelogResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.Changelog
import com.belnonex.evmelix.core.api.dal.ChangelogNews

class ChangelogResponseTransformer(
    private val changelogNewsResponseTransformer: ResponseTransformer<ChangelogNewsResponse, ChangelogNews> =
        ChangelogNewsResponseTransformer(),
) : ResponseTransformer<ChangelogResponse, Changelog> {

    override fun transform(response: ChangelogResponse): Changelog {
        // Entries keep their order. A null entries field gives an empty list and does not throw,
        // so the Changelog is always built.
        val changelogNews = response.entries?.map { changelogNewsResponseTransformer.transform(it) }
            ?: emptyList()
        return Changelog(changelogNews)
    }
}
