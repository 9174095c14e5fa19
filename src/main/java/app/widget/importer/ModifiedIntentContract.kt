/*
 * Wraps another ActivityResultContract and passes every call through to it, changing only the
 * intent it builds. createIntent lets the wrapped contract build the intent, then runs
 * modifyIntent on it as the receiver.
 */
package app.widget.importer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * add intent modification
 */
class ModifiedIntentContract<I, O>(
        private val contract: ActivityResultContract<I, O>,
        private val modifyIntent: (Intent.() -> Unit)
) :
        ActivityResultContract<I, O>() {
    override fun createIntent(context: Context, input: I): Intent =
            contract.createIntent(context, input)
                    .apply(modifyIntent)

    /**
     * If the wrapped contract returns a synchronous result, it is passed through unchanged, so no
     * intent is built or modified.
     */
    override fun getSynchronousResult(context: Context, input: I): ActivityResultContract.SynchronousResult<O>? =
            contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O =
            contract.parseResult(resultCode, intent)
}
