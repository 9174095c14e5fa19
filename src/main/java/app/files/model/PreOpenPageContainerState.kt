/*
 * Immutable screen snapshot: title, toolbar strategy, pager items, selected index, progress flag
 * and pending UI actions.
 */
package app.files.model

import app.screen.deps.ScreenDependencies

data class PreOpenPageContainerState(
    val title: String,
    val cabConfigurationStrategy: ScreenDependencies,
    val items: List<PreOpenPageItem>,
    val currentItemIndex: Int,
    val processing: Boolean,
    val actions: List<ViewerViewModel.UiAction>,
)
