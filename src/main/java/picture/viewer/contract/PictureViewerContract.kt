/*
 * Adapts the picture viewer to the activity-result API. An open-file config goes in, an intent
 * comes out, and the viewer's last file info is read back only on RESULT_OK.
 */
package picture.viewer.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.model.FileInfo2
import app.model.OpenFileConfig
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity

/**
 * By default the contract shows actions and no header, and the actions flag is passed to newIntent
 * inverted.
 */
class PictureViewerContract(
  private val showActions: Boolean = true,
  private val showHeader: Boolean = false,
) : ActivityResultContract<OpenFileConfig, FileInfo2?>() {

  override fun createIntent(context: Context, input: OpenFileConfig): Intent {
    // The viewer hides its toolbar when actions are not shown; showHeader starts the slideshow.
    return PicturesViewerActivity.newIntent(context, input, !showActions, showHeader)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): FileInfo2? {
    // A cancel or any code other than RESULT_OK yields null, whatever the returned intent holds.
    return if (resultCode == Activity.RESULT_OK) {
      PicturesViewerActivity.getLastFileInfo(intent)
    } else {
      null
    }
  }
}
