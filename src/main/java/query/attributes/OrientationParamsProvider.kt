/*
 * Reports the display orientation as an attribute, reading the rotation from DisplayUtils again on
 * every get.
 */
package query.attributes

import provider.CategorySearchProvider
import android.content.Context
import android.view.Surface
import app.display2.DisplayUtils

class OrientationParamsProvider(private val context: Context) : CategorySearchProvider<Attributes> {

    private val rotation: Int
        get() = DisplayUtils.getOrientation(context)

    private val orientationName: String
        get() {
            var orientationName = "landscape"

            // Only ROTATION_90 maps to portrait; ROTATION_0, ROTATION_180, ROTATION_270 and any
            // other value fall through to landscape.
            if (rotation == Surface.ROTATION_90) {
                orientationName = "portrait"
            }

            return orientationName
        }

    override fun get(): Attributes {
        return Attributes()
            .add(Attributes.AttributeKey.ORIENTATION, orientationName)
    }

}
