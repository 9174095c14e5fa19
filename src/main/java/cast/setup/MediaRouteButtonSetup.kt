package cast.setup

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * Connects a media route button to the cast framework, so it lists the cast devices.
 */
object MediaRouteButtonSetup {
    @JvmStatic
    fun setup(context: Context, button: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(context, button)
    }
}
