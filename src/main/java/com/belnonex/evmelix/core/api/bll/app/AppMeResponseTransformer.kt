/*
 * Converts an AppMeResponse from the API into the AppMe model by passing every field through a
 * normalization strategy. The two URL fields go through normalizeUrl, and all other fields go
 * through normalize. Developer and refresh token values are read with safe calls, so a missing
 * nested object reaches the strategy as null instead of throwing.
 */
package com.belnonex.evmelix.core.api.bll.app

import com.belnonex.evmelix.api.bll.app.AppMeResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.AppMe

/**
 * The strategy defaults to NormalizationStrategyImpl, and a different one can be passed in.
 */
class AppMeResponseTransformer(private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()) : ResponseTransformer<AppMeResponse, AppMe> {
    override fun transform(response: AppMeResponse): AppMe {
        // Each AppMe property takes the response field of the matching name, with snake_case names
        // mapped to camelCase. Prefixed names such as refreshTokenExpires are flattened from the
        // nested developer and refresh token objects.
        return AppMe(
                created = normalizationStrategy.normalize(response.created),
                developerEmail = normalizationStrategy.normalize(response.developer?.email),
                developerName = normalizationStrategy.normalize(response.developer?.name),
                homepage = normalizationStrategy.normalizeUrl(response.homepage),
                id = normalizationStrategy.normalize(response.id),
                mayPublish = normalizationStrategy.normalize(response.may_publish),
                name = normalizationStrategy.normalize(response.name),
                privateFolder = normalizationStrategy.normalize(response.private_folder),
                privateFolderId = normalizationStrategy.normalize(response.private_folder_id),
                publicationUrl = normalizationStrategy.normalizeUrl(response.publication_url),
                refreshTokenExpires = normalizationStrategy.normalize(response.refresh_token?.expires),
                refreshTokenExpiresIn = normalizationStrategy.normalize(response.refresh_token?.expires_in),
                refreshTokenInstanceId = normalizationStrategy.normalize(response.refresh_token?.instance_id),
                refreshTokenScope = normalizationStrategy.normalize(response.refresh_token?.scope),
                status = normalizationStrategy.normalize(response.status));
    }
}
