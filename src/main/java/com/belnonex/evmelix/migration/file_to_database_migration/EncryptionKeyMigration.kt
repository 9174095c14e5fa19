/*
 * Re-saves the stored global key pair once. This runs only when encryption is available, a user
 * key exists, preferences do not mark the migration done and an import key password is set.
 * migrate checks the preference guards first, then subscribes to the availability stream on an IO
 * thread and runs the rewrite on the main thread. The held Disposable serves as the in-progress
 * flag, so calls made while it is still subscribed are ignored.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.core.utils.availability.RxAvailability
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption
import com.belnonex.evmelix.manager.EncryptionManager
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptionKeyMigration @Inject constructor(
        @Encryption
        private val encryptionFeatureAvailability: RxAvailability,
        private val encryptionManager: EncryptionManager,
        private val preferenceSettingsManager: PreferenceSettingsManager
){
    private var disposable: Disposable = Disposables.disposed()

    /**
     * The field starts disposed, so the first call is never treated as in progress.
     */
    private fun isInProgress() = !disposable.isDisposed

    fun migrate() {
        if (!isInProgress() && shouldMigrate()) {
            disposable = encryptionFeatureAvailability.available()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isAvailable ->
                        if (isAvailable && encryptionManager.hasUserKey(EncryptionManager.GLOBAL_KEY_DIR_NAME)) {
                            executeMigration()
                        }
                    }, { it.printStackTrace() })
        }
    }

    // Re-stores the global key pair after all stored keys have been removed
    private fun executeMigration() {
        try {
            // The pair is loaded before removeAllKeys so it stays in memory through the wipe. If
            // loading throws an IOException, nothing is removed and the flag stays unset, so a
            // later migrate call tries again.
            val keyPair: EvriMexNative.evrimex_key_pair = encryptionManager.loadKeyPair(EncryptionManager.GLOBAL_KEY_DIR_NAME)
            encryptionManager.removeAllKeys()
            preferenceSettingsManager.setEncryptionKeyMigrationCompleted(true)
            encryptionManager.saveKeyPair(EncryptionManager.GLOBAL_KEY_DIR_NAME, keyPair)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Evaluated before subscribing. Once the completion flag is set, or while the password is
     * empty, no availability subscription is made.
     */
    private fun shouldMigrate() = notMigratedYet() && hasEncryptionKeyPasswordInSettings()

    private fun notMigratedYet() = !preferenceSettingsManager.isEncryptionKeyMigrationCompleted

    private fun hasEncryptionKeyPasswordInSettings() = preferenceSettingsManager.encryptionImportKeyPassword.isNotEmpty()

}
