/*
 * Applies the same hidden-file rule, exposed as a Predicate: with the show-hidden setting on,
 * every file passes.
 */
package app.filter3

import app.di5.HiddenFileFilter
import app.filter4.Predicate
import app.model.FileInfo2
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

internal class ShownHiddenFileFilter(
    private val hiddenFilePredicate: HiddenFileFilter,
    private val preferenceSettingsManager: PreferenceSettingsManager
) : Predicate<FileInfo2> {

    override fun test(value: FileInfo2): Boolean {
        // The hidden predicate is consulted only while the setting is off.
        return (preferenceSettingsManager.showHiddenItems() || !hiddenFilePredicate.isHidden(value))
    }
}
