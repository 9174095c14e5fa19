package app.widget.importer

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.features.FeatureFlags

/**
 * Adds the exclude-self extra to the launched intent, if enabled
 */
fun <I, O> ActivityResultContract<I, O>.withExcludeSelf(): ActivityResultContract<I, O> =
        if (FeatureFlags.isExcludeSelfEnabled()) {
            // The flag is read once, when the contract is built; later flag changes do not affect
            // it.
            ModifiedIntentContract(this) {
                addExcludeSelfExtra(this)
            }
        } else {
            // With the flag off the original contract is returned unwrapped.
            this
        }

private fun addExcludeSelfExtra(it: Intent) {
    // Standard framework extra asking the picker to hide this app from its choices.
    it.putExtra("android.provider.extra.EXCLUDE_SELF", true)
}
