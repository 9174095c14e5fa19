package app.remote.operation

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.remote.api.LogSink
import app.upload7.UploadTarget
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import java.lang.ref.WeakReference

/**
 * The save-target picker of the scanner: it opens the remote folder chooser
 * (RemoteTargetOperationsActivity, as an import into the user's files, starting at the folder
 * chosen so far) and hands the folder picked there back to the session's screen, or tells it the
 * chooser was left without a choice.
 */
class RemoteFolderPicker(
    private val paramsStore: LogSink<RemoteTargetOperationsParams>,
) : FileActionHandler {

    private var activity: WeakReference<ComponentActivity>? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    /** Must be called while the activity is created, since it registers for the chooser's result. */
    override fun openSession(
        sessionContext: ComponentActivity,
        onComplete: Function1<UploadTarget, Unit>,
        sessionCallback: Function0<Unit>,
    ) {
        activity = WeakReference(sessionContext)
        launcher = sessionContext.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val target = result.data
                ?.takeIf { result.resultCode == Activity.RESULT_OK }
                ?.let { RemoteTargetOperationsActivity.getUploadTarget(it) }
            if (target != null) onComplete(target) else sessionCallback()
        }
    }

    override fun showDialog(target: UploadTarget, failure: String) {
        val context = activity?.get() ?: return
        paramsStore.write(RemoteTargetOperationsParams(FileAction.IMPORT, SourceType.REMOTE_FILES, target.remotePath))
        launcher?.launch(RemoteTargetOperationsActivity.createIntent(context))
    }
}
