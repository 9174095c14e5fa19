/*
 * Holds the state of a file's more-menu toolbar and routes taps on its items. Opening the menu
 * remembers the file and fills UIState with the model's icon, title and action items. A later item
 * click forwards that file and the item type to SearchContentModel, then reports the click to the
 * tracker. Events are handled in coroutines on viewModelScope, and both event kinds share the
 * remembered file, so a click reaches the search content only after an open.
 */
package app.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import toolbar.items.ActionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.FileInfo2
import app.search.SearchContentModel
import app.select.SearchContentEvent
import app.toolbar.ToolbarModel
import analytics.toolbar.ToolbarTracker
import java.util.UUID

class ToolbarViewModel(
    private val model: ToolbarModel,
    private val searchContentModel: SearchContentModel,
    private val tracker: ToolbarTracker,
) : ViewModel() {

    private var currentFile: FileInfo2? = null

    /**
     * This runs once per view model instance, so the tracker's event is sent on creation and not
     * on each menu open.
     */
    init {
        tracker.sendEvent()
    }

    private val mutableState = MutableStateFlow(UIState())
    val state: Flow<UIState> = mutableState.asStateFlow()

    fun onEvent(event: Event): Job = viewModelScope.launch {
        when (event) {
            is Event.MoreMenuOpened -> {
                currentFile = event.remoteFileInfo
                // MutableStateFlow.update retries its lambda if the state changes concurrently, so
                // the model lookups inside it may run more than once per event.
                mutableState.update {
                    val file = event.remoteFileInfo
                    val icon = model.getCount(file)
                    val title = model.getDisplayName(file)
                    val actionItems = model.getToolbarItems(file).toList()
                    it.copy(icon = icon, title = title, actionItems = actionItems)
                }
            }

            is Event.ActionClick -> {
                notifySearchContent(event.toolbarItemType)
                tracker.submitItem(event.toolbarItemType)
            }
        }
    }

    // Does nothing until a file's more menu has been opened.
    private fun notifySearchContent(toolbarItemType: ActionType) {
        val file = currentFile ?: return
        searchContentModel.emitSelectedItem(SearchContentEvent(file, toolbarItemType))
    }

    sealed class Event(
        private val eventId: String = UUID.randomUUID().toString(),
    ) {
        data class MoreMenuOpened(
            val remoteFileInfo: FileInfo2,
        ) : Event()

        data class ActionClick(
            val toolbarItemType: ActionType,
        ) : Event()
    }

    data class UIState(
        val icon: Int = 0,
        val title: String = "",
        val actionItems: List<SearchMoreMenuItem> = emptyList(),
    )
}
