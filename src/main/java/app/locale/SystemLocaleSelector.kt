/*
 * Matches the given locale tags against the device-wide locale list from Resources.getSystem, not
 * the app's own configuration, and returns the first match.
 */
package app.locale

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import metrics.LocaleResolver
import java.util.Locale

internal class SystemLocaleSelector : LocaleResolver {
	override fun resolve(supportedLocales: Array<String>): Locale? {
		return ConfigurationCompat.getLocales(Resources.getSystem().configuration).getFirstMatch(supportedLocales)
	}
}
