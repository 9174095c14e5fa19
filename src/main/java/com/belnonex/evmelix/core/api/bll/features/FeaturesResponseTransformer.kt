/*
 * Maps a raw FeaturesResponse onto the Features entity, passing every response field through one
 * NormalizationStrategy before it is used.
 */
package com.belnonex.evmelix.core.api.bll.features

import com.belnonex.evmelix.api.bll.features.FeaturesResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.Features

/**
 * NormalizationStrategyImpl is used when no strategy is passed, as happens in
 * FeaturesGatewayFactoryImpl.
 */
internal class FeaturesResponseTransformer(
        private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<FeaturesResponse, Features> {

    /**
     * premiumAccount is derived rather than copied: the normalized nag value is searched for
     * PREMIUM_ACCOUNT_KEY ignoring case, so a nag of "xpz" or "P" gives true and "abc" gives
     * false.
     */
    override fun transform(response: FeaturesResponse): Features =
            Features(
                    sharelinkPassword = normalizationStrategy.normalize(response.sharelink_password),
                    sharelinkTimeToLive = normalizationStrategy.normalize(response.sharelink_ttl),
                    sharelinkDownloads = normalizationStrategy.normalize(response.sharelink_downloads),
                    backupAndRestoreEnabled = normalizationStrategy.normalize(response.backup),
                    encryptionFeatureEnabled = normalizationStrategy.normalize(response.encryption),
                    premiumAccount = normalizationStrategy.normalize(response.nag).contains(PREMIUM_ACCOUNT_KEY, true)
            )

    companion object {
        private const val PREMIUM_ACCOUNT_KEY = 'P'
    }
}
