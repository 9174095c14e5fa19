/*
 * Reads the camera theme resource from XML attributes. It falls back to the default theme when no
 * attribute set is given.
 */
package camera

import android.content.Context
import android.util.AttributeSet
import resources.Defaults
import resources.Styleable

class ThemeAttributes constructor(
    context: Context,
    set: AttributeSet?
) {
    @JvmField
    var resourceId = -1

    /**
     * A resourceId still at -1, as when the attribute set is null, maps to Defaults.cameraTheme.
     */
    val themeResId: Int get() = if (resourceId == INVALID_RESOURCE_ID) Defaults.cameraTheme else resourceId

    companion object {
        private const val INVALID_RESOURCE_ID = -1
    }

    init {
        if (set != null) {
            val typedArray = context.obtainStyledAttributes(set, Styleable.cameraAttrs, 0, 0)
            try {
                resourceId = typedArray.getResourceId(Styleable.cameraAttrsTheme, Defaults.cameraTheme)
            } finally {
                // Recycling in finally frees the typed array even if the lookup throws.
                typedArray.recycle()
            }
        }
    }
}
