/*
 * Reports NO_CONTENT while settings say content is hidden and FULL_ACCESS otherwise. Unlike the
 * other two policies, its priority is a string resource rather than the shared fallback priority.
 */
package access

import com.belnonex.evmelix.R
import access.restriction.AccessInfo
import access.restriction.AccessRespond
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class ContentAccessPolicy(private val preferenceSettingsManager: PreferenceSettingsManager) :
        AccessInfo {

    // resource id
    override fun getPriority(): Int? = R.string.password_protection_content_hidden

    /**
     * Only the restricting response carries this policy, so a FULL_ACCESS answer names no policy.
     */
    override fun getDetails(): AccessRespond =
                if (preferenceSettingsManager.isContentHidden()) {
                    AccessRespond(AccessInfo.AccessLevel.NO_CONTENT, this)
                } else {
                    AccessRespond(AccessInfo.AccessLevel.FULL_ACCESS)
                }

}
