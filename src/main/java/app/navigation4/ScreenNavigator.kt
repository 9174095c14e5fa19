/*
 * Opens the screen a ScreenIntent asks for from the given activity. createIntent maps each request
 * kind to an Android intent, using the target screen's own factory where a picture id or filter
 * type must be passed. navigateTo starts that intent for a result and then finishes the current
 * activity if the request says so.
 */
package app.navigation4

import android.app.Activity
import android.content.Intent
import com.belnonex.evmelix.gallero.screens.camera.CameraActivity
import com.belnonex.evmelix.gallero.screens.crop.CropActivity
import com.belnonex.evmelix.gallero.screens.filter.FilterActivity
import com.belnonex.evmelix.gallero.screens.gallery.GalleryActivity
import com.belnonex.evmelix.gallero.screens.rearrange.RearrangeActivity
import com.belnonex.evmelix.gallero.screens.save.SaveActivity

class ScreenNavigator(private val activity: Activity) {

    private fun createIntent(intent: ScreenIntent): Intent {
        // The when is an expression over a sealed interface, so adding a request kind without a
        // branch here fails to compile.
        return when (intent) {
            is ScreenIntent.OpenCameraScreenIntent -> Intent(activity, CameraActivity::class.java)
            is ScreenIntent.OpenGalleryScreenIntent -> GalleryActivity.createIntent(
                activity,
                intent.pictureId
            )

            is ScreenIntent.OpenCropScreenIntent -> CropActivity.createIntent(
                activity,
                intent.pictureId
            )

            is ScreenIntent.OpenFilterScreenIntent -> FilterActivity.createIntent(
                activity, intent.pictureId,
                intent.filterType
            )

            is ScreenIntent.OpenRearrangeScreenIntent -> Intent(activity, RearrangeActivity::class.java)
            is ScreenIntent.OpenSaveScreenIntent -> Intent(activity, SaveActivity::class.java)
        }
    }

    fun navigateTo(intent: ScreenIntent) {
        // The new screen is started before finish runs, so the current activity closes only after
        // the launch has been requested.
        activity.startActivityForResult(createIntent(intent), intent.requestCode)
        if (intent.closeCurrent) {
            activity.finish()
        }
    }
}
