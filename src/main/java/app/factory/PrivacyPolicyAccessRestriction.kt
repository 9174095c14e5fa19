/*
 * Passes the privacy policy acceptance check straight through to the preference settings manager.
 */
package app.factory

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class PrivacyPolicyAccessRestriction(private val preferenceSettingsManager: PreferenceSettingsManager) {
    fun isPrivacyPolicyAccepted() = preferenceSettingsManager.isPrivacyPolicyAccepted()
}
