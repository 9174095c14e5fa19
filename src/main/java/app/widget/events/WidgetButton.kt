/*
 * Links each widget action string to the view id whose click sends that action.
 */
package app.widget.events

import com.belnonex.evmelix.R

enum class WidgetButton(val action: String, val resId: Int) {
    AppOpen("app_open", R.id.open_app),
    Search("search", R.id.search),
    Scan("scan", R.id.scan),
    Upload("upload", R.id.upload),
    Share("share", R.id.share);

    companion object {
        /**
         * Linear search over every value; it returns null for an unknown action, and handleAction
         * then returns without doing anything.
         */
        fun fromAction(action: String) = values().firstOrNull { it.action == action }
    }
}
