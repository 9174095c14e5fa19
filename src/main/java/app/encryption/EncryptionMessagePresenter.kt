/*
 * Shows user messages for a key-import presenter while the activity's lifecycle scope is alive.
 * Two separate coroutines collect in parallel. The one over state shows a success message only on
 * Imported and ignores every other state. The one over latestState shows a message for every
 * value: the incorrect-key text for IncorrectEncryptionKeyException and the generic error text for
 * anything else. Both are cancelled when the lifecycle scope ends.
 */
package app.encryption

import androidx.lifecycle.lifecycleScope
import app.encryption.keyimport.ImportState
import app.encryption.keyimport.StatefulPresenter
import com.belnonex.evmelix.R
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.IncorrectEncryptionKeyException
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import app.messages.MessagePresenter

class EncryptionMessagePresenter(private val messageBuilderWrapper: MessagePresenter) {

    fun observeModel(activity: FragmentActivity, model: StatefulPresenter) {
        activity.lifecycleScope.launch {
            model.state.asFlow()
                .collect {
                    when (it) {
                        is ImportState.Imported -> messageBuilderWrapper.showResource(activity, R.string.encryption_import_success_msg)
                        else -> Unit
                    }
                }
        }

        activity.lifecycleScope.launch {
            model.latestState().asFlow()
                .collect {
                    if (it is IncorrectEncryptionKeyException) {
                        messageBuilderWrapper.showResource(activity, R.string.encryption_key_incorrect)
                    } else {
                        messageBuilderWrapper.showResource(activity, R.string.common_error)
                    }
                }
        }
    }
}
