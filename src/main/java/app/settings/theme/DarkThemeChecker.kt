/*
 * Decides whether the dark theme applies. An explicit night-mode preference wins; otherwise the
 * system configuration decides. Every undefined or unknown system value counts as light.
 */
package app.settings.theme

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class DarkThemeChecker(private val preferenceSettingsManager: PreferenceSettingsManager) {

    fun isDarkTheme(resources: Resources): Boolean {
        when (preferenceSettingsManager.getNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> return true
            AppCompatDelegate.MODE_NIGHT_NO -> return false
        }
        // Unspecified, defer to system
        return when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
            UI_MODE_NIGHT_YES -> true
            UI_MODE_NIGHT_NO -> false
            UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }
}
