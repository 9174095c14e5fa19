/*
 * Holds the main screen's title, bar colours, navigation button, breadcrumb and encryption-view
 * flags as one immutable value.
 */
package app.mainscreen

import app.screen.deps.ScreenDependencies
import com.belnonex.evmelix.activity.main_activity.NavigationButtonType
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode

data class MainActivityState @JvmOverloads constructor(
    val title: String,
    val navigationButtonType: NavigationButtonType,
    val showBreadcrumbs: Boolean,
    val systemBarColorResId: Int,
    val appBarColorResId: Int,
    val strategy: ScreenDependencies,
    val appBarMode: AppBarMode,
    val showEncryptionView: Boolean,
    private val path: String? = null,
    private val forceApply: Boolean = false
) {
    fun isForceApply() = forceApply

    /**
     * Returns a copy that keeps every field except forceApply, which becomes true; because
     * forceApply is a data-class field, it also takes part in equals.
     */
    fun withForceApply() = copy(forceApply = true)
}
