/*
 * Offers an encryption key dialog. showEncryptionPrompt starts an availability query only when no
 * earlier query is still live, encryption is off in settings and an import key password is stored.
 * If the feature is available and no "root" key exists, it initializes encryption and updates the
 * prompt flags. It then opens an ActionDialog whose positive button runs the caller's Releasable.
 */
package app.encryption4

import android.content.Context
import availability.EncryptionFeatureAvailability
import app.lifecycle2.Releasable
import app.log.Log2
import app.crypto.EncryptionManager
import app.text2.ResourceText
import com.belnonex.evmelix.R
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EncryptionImportPrompt(
    private val encryptionFeatureAvailability: EncryptionFeatureAvailability,
    private val encryptionManager: EncryptionManager,
    private val preferenceSettingsManager: PreferenceSettingsManager
) {


    /**
     * Starts already disposed so the first call is not blocked. While a query's subscription is
     * not disposed, further calls do nothing.
     */
    private var subscription: Disposable = Disposable.disposed()


    private fun hasImportKeyPassword(): Boolean {
        return !preferenceSettingsManager.getEncryptionImportKeyPassword().isEmpty()
    }

    private fun isSubscriptionPending(): Boolean {
        return !subscription.isDisposed
    }

    private fun isEncryptionDisabled(): Boolean {
        return !preferenceSettingsManager.isEncryptionEnabled
    }

    private fun shouldShowPrompt(): Boolean {
        return isEncryptionDisabled() && hasImportKeyPassword()
    }


    fun showEncryptionPrompt(context: Context, positiveAction: Releasable) {
        if (!isSubscriptionPending() && shouldShowPrompt()) {
            // The availability check runs on the io scheduler. The result is observed on the
            // Android main thread, where the dialog is created and shown.
            subscription = encryptionFeatureAvailability.isAvailable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A false result, or an existing "root" key, ends the call without touching
                    // settings or showing anything.
                    if (it && !encryptionManager.hasKey("root")) {
                        encryptionManager.initialize()
                        preferenceSettingsManager.resetEncryptionPrompt()
                        preferenceSettingsManager.setEncryptionPromptShown(true)
                        val actionDialog =
                            ActionDialog(
                                context,
                                ResourceText(context, R.string.citania_key),
                                ResourceText(context, R.string.citania_wanted_info_text),
                                ResourceText(context, R.string.citania_secret_yes),
                                ResourceText(context, R.string.citania_secret_no))
                        actionDialog.setNegativeCallback { actionDialog.dismiss() }
                        // The positive callback dismisses the dialog before releasing the caller's
                        // action. The negative one only dismisses.
                        actionDialog.setPositiveCallback(
                            Releasable {
                                actionDialog.dismiss()
                                positiveAction.release()
                            })
                        actionDialog.show()
                    }
                },
                    { Log2.errorWithException(EncryptionImportPrompt::class.java.simpleName, it) })
        }
    }

}
