package access

import access.restriction.AccessInfo
import access.restriction.AccessRespond
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class ContentAccessPolicy(private val preferenceSettingsManager: PreferenceSettingsManager) :
        AccessInfo {

    // resource id
    override fun getPriority(): Int? = 2131887735

    override fun getDetails(): AccessRespond =
                if (preferenceSettingsManager.isContentHidden()) {
                    // Hidden content gives NO_CONTENT rather than NO_ACCESS, and names this policy
                    // as the source.
                    AccessRespond(AccessInfo.AccessLevel.NO_CONTENT, this)
                } else {
                    AccessRespond(AccessInfo.AccessLevel.FULL_ACCESS)
                }

}
