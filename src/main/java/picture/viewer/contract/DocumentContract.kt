package picture.viewer.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.crypto.FileProcessingManager
import app.model.FileInfo2
import app.model.OpenFileConfig
import com.belnonex.evmelix.activity.PlayerActivity

/**
 * Opens the built-in player for an audio or video file (app.fileprocessing.Viewer launches it after
 * filling the play queue) and gives back the file the player showed last.
 */
class DocumentContract : ActivityResultContract<OpenFileConfig, FileInfo2?>() {

  override fun createIntent(context: Context, input: OpenFileConfig): Intent {
    // Audio gets the audio player; everything else the viewer opens is video.
    return if (FileProcessingManager().isAudio(input.fileInfo)) {
      PlayerActivity.createAudioIntentWithSource(context, input.sourceMode)
    } else {
      PlayerActivity.createVideoIntentWithSource(context, input.sourceMode)
    }
  }

  /**
   * Any result code but RESULT_OK yields null.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): FileInfo2? {
    return if (resultCode == Activity.RESULT_OK) {
      PlayerActivity.getResultFileInfo(intent)
    } else {
      null
    }
  }
}
