package app.imagepicker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/**
 * Registers an image picker, limited to 10 items, on the activity and forwards any non-empty
 * selection to the callback.
 */
class PicturePicker(
    activity: ComponentActivity,
    private val onPicturesUrisReceived: (List<Uri>) -> Unit
) {
    /**
     * Registered in the constructor, so the picker must be created before the activity reaches
     * STARTED.
     */
    private val launcher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        ImagePickContract(10),
        ::onActivityResult
    )

    /**
     * An empty list, as after a cancel, never reaches the callback.
     */
    private fun onActivityResult(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            onPicturesUrisReceived(uris)
        }
    }

    fun launchPicker() {
        launcher.launch(ImagePicker.ANY)
    }
}
