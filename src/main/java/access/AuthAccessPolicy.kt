/*
 * Grants full access when the token storage holds a refresh token and otherwise denies access.
 * Only the denying response passes this policy as its second argument.
 */
package access

import access.restriction.AccessInfo
import access.restriction.AccessRespond
import app.auth.OAuthTokenStorage

class AuthAccessPolicy(private val authPreferenceManager: OAuthTokenStorage) : AccessInfo {

    override fun getPriority(): Int? = AccessInfo.AccessDefaults.fallbackPriority(this)

    override fun getDetails(): AccessRespond =
                if (authPreferenceManager.hasRefreshToken()) {
                    AccessRespond(AccessInfo.AccessLevel.FULL_ACCESS)
                } else {
                    AccessRespond(AccessInfo.AccessLevel.NO_ACCESS, this)
                }

}
