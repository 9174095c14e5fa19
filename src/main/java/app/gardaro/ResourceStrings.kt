/*
 * Reads the edit, view and close label strings from Android resources, looking each one up by its
 * StringResourceIds id on every call.
 */
package app.gardaro

import android.content.res.Resources
import app.formats.StringResourceIds

class ResourceStrings constructor(private val resources: Resources) {
    fun getEditLabel(): String {
        return resources.getString(StringResourceIds.editLabelId)
    }

    fun getViewLabel(): String {
        return resources.getString(StringResourceIds.viewLabelId)
    }

    fun getCloseLabel(): String {
        return resources.getString(StringResourceIds.closeLabelId)
    }
}
