/*
 * Runs a one-time cleanup of stored encryption state and informs the user, but only when settings
 * hold a saved key-import password and the migration flag is unset. migrate checks these guards,
 * then queries encryption availability on an IO thread and handles the answer on the main thread.
 * If encryption is available and no user key exists in the global key directory, it wipes
 * encryption data, clears the saved password, marks the migration done and shows a dialog whose
 * positive button runs the caller's action. The single Disposable field tracks the running check
 * and blocks overlapping calls.
 */
package com.belnonex.evmelix.migration.x64

import android.content.Context
import com.belnonex.evmelix.R
import com.belnonex.evmelix.backup.InformationDialog
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.core.utils.availability.RxAvailability
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption
import com.belnonex.evmelix.manager.EncryptionManager
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class X64BitMigration @Inject constructor(
        @Encryption private val encryptionFeatureAvailability: RxAvailability,
        private val encryptionManager: EncryptionManager,
        private val preferenceSettingsManager: PreferenceSettingsManager
) {

    /**
     * Starts disposed so isInProgress reads false before the first call; each migrate call that
     * passes the guards replaces it with the new subscription.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Stays true until the availability stream terminates or is disposed, so a second migrate call
     * during the check does nothing.
     */
    private val isInProgress: Boolean get() = !disposable.isDisposed

    fun migrate(context: Context, positiveAction: Action) {
        // Once isX64MigrationCompleted is true, notMigratedYet is false and every later call
        // returns here.
        if (isInProgress || !shouldMigrate()) {
            return
        }

        disposable = encryptionFeatureAvailability.available()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isAvailable ->
                    if (isAvailable && !encryptionManager.hasUserKey(EncryptionManager.GLOBAL_KEY_DIR_NAME)) {
                        encryptionManager.clean()
                        preferenceSettingsManager.clearEncryptionKeyImportPassword()
                        // The flag is set before the dialog appears, so dismissing via the
                        // negative button does not make the migration run again.
                        preferenceSettingsManager.isX64MigrationCompleted = true
                        val dialog = InformationDialog(context,
                                StringResLocalizedStrategy(context, R.string.encryption_dialog_after_update_to_x64_title),
                                StringResLocalizedStrategy(context, R.string.encryption_dialog_after_update_to_x64_descryption),
                                StringResLocalizedStrategy(context, R.string.encryption_dialog_after_update_to_x64_positive_button),
                                StringResLocalizedStrategy(context, R.string.encryption_dialog_after_update_to_x64_negative_button))
                        dialog.setNegativeButtonClickAction { dialog.dismiss() }
                        dialog.setPositiveButtonClickAction {
                            dialog.dismiss()
                            positiveAction.execute()
                        }
                        dialog.show()
                    }
                }, {
                    // Errors are only printed; the flag stays unset, so a later call retries.
                    it.printStackTrace()
                })
    }

    /**
     * Both conditions are required: an unset flag alone is not enough without a stored password.
     */
    private fun shouldMigrate(): Boolean = notMigratedYet() && hasEncryptionKeyPasswordInSettings()

    private fun notMigratedYet(): Boolean = !preferenceSettingsManager.isX64MigrationCompleted

    /**
     * An empty string counts as no saved password.
     */
    private fun hasEncryptionKeyPasswordInSettings(): Boolean =
            preferenceSettingsManager.encryptionImportKeyPassword.isNotEmpty()
}
