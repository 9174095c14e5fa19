/*
 * Passes every file while the show-hidden setting is on; otherwise it rejects the files the hidden
 * predicate flags.
 */
package app.filter3

import app.di5.HiddenFileFilter
import app.factory4.ProviderBinding
import app.model.FileInfo2
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class HiddenFileVisibilityFilter(
    private val hiddenFilePredicate: HiddenFileFilter,
    private val preferenceSettingsManager: PreferenceSettingsManager
) : ProviderBinding<FileInfo2> {

    override fun test(value: FileInfo2): Boolean {
        // The setting is read on each test, so a change to it applies to the next test.
        return (preferenceSettingsManager.showHiddenItems() || !hiddenFilePredicate.isHidden(value))
    }
}
