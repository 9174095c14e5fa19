package app.encryption3

import app.model.FileInfo2

import app.encrypt.filter.EncryptedFileFilter

import app.filter4.Predicate

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

/**
 * Matches files inside an encrypted directory and empty folders, and every file while the setting is turned off.
 */
class EncryptedFolderFilter(private val encryptedDirectoryPredicate: EncryptedFileFilter, private val preferenceSettingsManager: PreferenceSettingsManager) : Predicate<Any> {
    /**
     * Any one condition is enough; while encryption is off in the settings every file matches,
     * whatever the other checks say.
     */
    fun shouldSkip(value: FileInfo2) = encryptedDirectoryPredicate.test(value) || value.isEmptyFolder() || isSettingDisabled()
    /**
     * Throws ClassCastException when given anything other than a FileInfo2.
     */
    override fun test(t: Any): Boolean = shouldSkip(t as FileInfo2)

    /**
     * Both a child count of zero and a size of zero are required. An ordinary file with no
     * children and no bytes also passes this test.
     */
    private fun FileInfo2.isEmptyFolder() = childCount == 0 && size == 0L

    private fun isSettingDisabled() = !preferenceSettingsManager.isEncryptionEnabled()
}
