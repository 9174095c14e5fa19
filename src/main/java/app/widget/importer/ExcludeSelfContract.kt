package app.widget.importer

import android.content.Intent
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract
import platform.FeatureFlags

/**
 * Adds the exclude-self extra to the launched intent, if enabled
 */
fun <I, O> ActivityResultContract<I, O>.withExcludeSelf(): ActivityResultContract<I, O> =
        if (FeatureFlags.isAtLeastQ()) {
            // The picker extra exists from API 29; the check is made once, when the contract is
            // built.
            ModifiedIntentContract(this) {
                addExcludeSelfExtra(this)
            }
        } else {
            // With the flag off the original contract is returned unwrapped.
            this
        }

private fun addExcludeSelfExtra(it: Intent) {
    // Standard framework extra asking the picker to hide this app from its choices.
    it.putExtra(DocumentsContract.EXTRA_EXCLUDE_SELF, true)
}
