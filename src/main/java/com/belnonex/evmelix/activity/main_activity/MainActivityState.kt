/*
 * Bundles the main screen's chrome settings (title, navigation button, bar colours, context bar
 * strategy, app bar mode) into one immutable value.
 */
package com.belnonex.evmelix.activity.main_activity

import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy
import com.belnonex.evmelix.core.views.filemanager.entity_view.AppBarMode

data class MainActivityState @JvmOverloads constructor(
    @JvmField val title: String,
    @JvmField val navigationButtonType: NavigationButtonType,
    @JvmField val showBreadcrumbs: Boolean,
    @JvmField val systemBarColorResId: Int,
    @JvmField val appBarColorResId: Int,
    @JvmField val strategy: ICABConfigurationStrategy,
    @JvmField val appBarMode: AppBarMode,
    @JvmField val showEncryptionView: Boolean,
    private val path: String? = null,
)
