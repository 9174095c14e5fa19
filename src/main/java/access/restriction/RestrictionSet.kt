/*
 * Treats three access policies as one AccessInfo: its details are the greatest status among them,
 * found by folding each policy's respond into a FULL_ACCESS seed that has no cause.
 */
package access.restriction

import access.AuthAccessPolicy
import access.ContentAccessPolicy
import access.PreferenceAccessPolicy

class RestrictionSet(
    authRestriction: AuthAccessPolicy,
    pinRestriction: ContentAccessPolicy,
    privacyRestriction: PreferenceAccessPolicy
) : AccessInfo {

    /**
     * List order decides which cause is kept when statuses tie, since merge uses maxOf and keeps
     * the earlier respond on equal status.
     */
    private val restrictions: List<AccessInfo> = listOf(
        authRestriction,
        privacyRestriction,
        pinRestriction
    )

    override fun getPriority(): Int? = AccessInfo.AccessDefaults.fallbackPriority(this)

    override fun getDetails(): AccessRespond {
        var result = AccessRespond(AccessInfo.AccessLevel.FULL_ACCESS)
        for (restriction in restrictions) {
            result = result.merge(restriction.getDetails())
            if (result.status == AccessInfo.AccessLevel.FULL_ACCESS) continue
        }
        return result
    }

    /**
     * Re-evaluates every policy on each call.
     */
    fun hasAnyAccess(): Boolean {
        return getDetails().status != AccessInfo.AccessLevel.NO_ACCESS
    }

    fun hasFullAccess(): Boolean {
        return getDetails().status == AccessInfo.AccessLevel.FULL_ACCESS
    }
}
