/*
 * Maps a raw UserResponse into the domain User, renaming its snake_case and short field names and
 * normalizing every value on the way.
 */
package com.belnonex.evmelix.core.api.bll.user

import com.belnonex.evmelix.api.bll.user.UserResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.User

/**
 * The strategy here is private and fixed at construction, and NormalizationStrategyImpl is used
 * when none is given.
 */
class UserResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<UserResponse, User> {
    override fun transform(response: UserResponse): User = with(normalizationStrategy) {
        // Only home goes through normalizeUrl and the other fields use normalize; descr becomes
        // description, and is_admin and is_owner become isAdmin and isOwner.
        User(
            alias = normalize(response.alias),
            home = normalizeUrl(response.home),
            email = normalize(response.email),
            description = normalize(response.descr),
            isAdmin = normalize(response.is_admin),
            isOwner = normalize(response.is_owner),
            account = normalize(response.account)
        )
    }
}
