/*
 * Denies access while settings report access as disabled and otherwise grants full access, with
 * the shared fallback priority.
 */
package access

import access.restriction.AccessInfo
import access.restriction.AccessRespond
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class PreferenceAccessPolicy(private val preferenceSettingsManager: PreferenceSettingsManager) :
        AccessInfo {

    override fun getPriority(): Int? = AccessInfo.AccessDefaults.fallbackPriority(this)

    /**
     * The flag maps directly: true gives FULL_ACCESS, and false gives NO_ACCESS with this policy
     * attached.
     */
    override fun getDetails(): AccessRespond =
                if (preferenceSettingsManager.isAccessEnabled()) {
                    AccessRespond(AccessInfo.AccessLevel.FULL_ACCESS)
                } else {
                    AccessRespond(AccessInfo.AccessLevel.NO_ACCESS, this)
                }

}
