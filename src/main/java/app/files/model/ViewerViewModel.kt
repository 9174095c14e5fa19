/*
 * Runs the file viewer screen by sending every action, whether from the UI through dispatchAction
 * or from delete and move events on the event bus, into one shared flow of ViewerAction. Each
 * action is mapped to a flow of CurrentFiles, and the newest result is followed through the sync
 * repository and held as the current file list. That list is combined with the favorites flag, the
 * loading counter and the queue of pending UI actions into one screen state, exposed as LiveData.
 * Requests such as casting, slideshow, errors and closing are queued as UiAction values that stay
 * in the state until the UI reports them handled.
 */
package app.files.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.crypto.FileProcessingManager
import app.data.repo.FavoritesFileSource
import app.data.repo.FileSyncRepository
import app.data.repo.NeighborFilesRepository
import app.eventbus.EventBus
import app.fileevents.DeleteEvent
import app.fileevents.FilesMovedEvent
import app.lists.FileDownloadUseCase
import app.model.FileInfo2
import app.model.OpenFileConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import menu.FileActionMenu
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection

class ViewerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val cabStrategyFactory: FileActionMenu,
    private val loadItemsFlow: NeighborFilesRepository,
    internal val fileInFavoritesFlow: FavoritesFileSource,
    internal val currentFileUpdateFlow: FileSyncRepository,
    private val imageRotator: FileDownloadUseCase,
    private val eventBus: EventBus,
    private val fileProcessingManager: FileProcessingManager,
) : ViewModel() {

    /**
     * Read from the saved state at construction, and a missing config throws. It is a var because
     * removing the opened file replaces it with the newly selected file, so later reloads and cast
     * or slideshow requests use that file.
     */
    internal var openFileConfig: OpenFileConfig =
        savedStateHandle.get<OpenFileConfig>(CONFIG_KEY) ?: throw IllegalStateException()

    /**
     * Has no replay or buffer, so emit suspends until each collector takes the action, and an
     * action emitted while nothing collects is lost.
     */
    internal val effects = MutableSharedFlow<ViewerAction>()
    /**
     * Number of rotations running; the screen shows loading while it is above zero.
     */
    private val loadingCount = MutableStateFlow(0)
    /**
     * UI requests waiting for the screen to perform them; entries are appended here and removed
     * only when a UiActionHandled action lists them.
     */
    internal val pendingFiles = MutableStateFlow<List<UiAction>>(listOf())

    /**
     * flatMapMerge runs the flows of several actions at once, so a slow rotation does not hold
     * back an index change, and results arrive in the order they finish. flatMapLatest then
     * follows only the newest list through the sync repository. Eager sharing starts collection at
     * construction, with the opened file as the only item at index 0.
     */
    internal val fileListState: StateFlow<CurrentFiles> = effects
        .flatMapMerge { processAction(it) }
        .flatMapLatest { currentFileUpdateFlow.observeCurrentFiles(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CurrentFiles(listOf(PreOpenPageItem(openFileConfig.fileInfo)), 0),
        )

    /**
     * flatMapLatest drops the favorites lookup for an older item when the current item changes.
     */
    private val isInFavorites: Flow<Boolean> = fileListState
        .flatMapLatest { fileInFavoritesFlow.observeFavorites(it.currentItem?.fileInfo) }

    /**
     * Rebuilds the whole screen state whenever the list, favorites flag, loading count or pending
     * actions change. combine waits for every source, so until the favorites lookup emits, the
     * initial value below is used, with the file name as title and no favorites flag.
     */
    private val uiState: StateFlow<PreOpenPageContainerState> = combine(
        fileListState,
        isInFavorites,
        loadingCount,
        pendingFiles,
    ) { files, inFavorites, loading, actions ->
        val title = files.currentItem?.fileInfo?.displayName ?: ""
        PreOpenPageContainerState(
            title,
            cabStrategyFactory.buildActions(
                files.currentItem?.fileInfo,
                countInProgressItems(files.items),
                inFavorites,
                openFileConfig.sourceMode,
            ),
            files.items.filterNotNull(),
            files.currentItemIndex,
            loading > 0,
            actions,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PreOpenPageContainerState(
            openFileConfig.fileInfo.name,
            cabStrategyFactory.buildActions(
                openFileConfig.fileInfo,
                countInProgressItems(listOf(PreOpenPageItem(openFileConfig.fileInfo))),
                null,
                openFileConfig.sourceMode,
            ),
            listOf(PreOpenPageItem(openFileConfig.fileInfo)),
            0,
            false,
            emptyList(),
        ),
    )

    val state: LiveData<PreOpenPageContainerState> = uiState.asLiveData()

    init {
        viewModelScope.launch {
            // Cast and slideshow clicks change no list; each queues a request carrying the current
            // config.
            effects.filterIsInstance<ViewerAction.ChromeCastClicked>().collect {
                pendingFiles.value = pendingFiles.value + UiAction.StartChromeCast(openFileConfig)
            }
        }
        viewModelScope.launch {
            effects.filterIsInstance<ViewerAction.SlideshowClicked>().collect {
                pendingFiles.value = pendingFiles.value + UiAction.StartSlideshow(openFileConfig)
            }
        }
        viewModelScope.launch {
            // List minus drops every entry equal to one in handled, and the time-based id keeps
            // two requests of the same kind apart unless they were made in the same millisecond.
            effects.filterIsInstance<ViewerAction.UiActionHandled>().collect {
                pendingFiles.value = pendingFiles.value - it.handled
            }
        }
        viewModelScope.launch {
            // Nothing left to show once the current item is gone
            fileListState.map { it.currentItem }.collect { currentItem ->
                if (currentItem == null) {
                    pendingFiles.value = pendingFiles.value + UiAction.CloseScreen()
                }
            }
        }
        // Deleted files arrive as RemoveFiles, and emit suspends this collector until every
        // collector of effects has taken the action.
        viewModelScope.launch {
            (eventBus.observe(DeleteEvent::class.java) as Observable<DeleteEvent>).asFlow()
                .map { ViewerAction.RemoveFiles(it.files.toSet()) }
                .collect { effects.emit(it) }
        }
        // Any move of files triggers a reload of the whole list.
        viewModelScope.launch {
            (eventBus.observe(FilesMovedEvent::class.java) as Observable<FilesMovedEvent>).asFlow()
                .map { ViewerAction.LoadItems }
                .collect { effects.emit(it) }
        }
    }

    /**
     * Maps one action to the list states it produces. Actions not listed give an empty flow
     * because the collectors in init handle them or they need no list change.
     */
    private fun processAction(action: ViewerAction): Flow<CurrentFiles> {
        return when (action) {
            is ViewerAction.LoadItems -> loadItemsFlow(openFileConfig, fileListState)
            is ViewerAction.CurrentFileIndexChanged -> flow {
                // Only moves the selection; the index is not checked against the list size here.
                emit(fileListState.value.copy(currentItemIndex = action.index))
            }
            is ViewerAction.CurrentFileChanged -> flow {
                val currentValue = fileListState.value
                val items = currentValue.items
                // Finds the file by equality of its info; if no item matches, nothing is emitted
                // and the selection stays.
                val index = items.indexOfFirst { it?.fileInfo == action.remoteFileInfo }
                if (index >= 0) emit(currentValue.copy(currentItemIndex = index))
            }
            is ViewerAction.RemoveFiles -> flow {
                emit(removeFilesFromState(action))
            }
            is ViewerAction.RotateCurrentItem -> flow {
                emit(rotateCurrentItem(action.direction))
            }

            else -> emptyFlow()
        }
    }

    /**
     * Drops null items and every item whose info is in the deleted set, then shifts the selection.
     * Example: items A, B, C, D with C selected at index 2; deleting B and C leaves A, D, one item
     * before the selection was removed and so was the selected one, so the index becomes 2 - 1 - 1
     * = 0, selecting A. Deleting only B gives 2 - 1 = 1, still C.
     */
    private fun removeFilesFromState(action: ViewerAction.RemoveFiles): CurrentFiles {
        val currentValue = fileListState.value
        val newItems = currentValue.items.filter { it != null && !action.deletedFileInfos.contains(it.fileInfo) }
        return if (newItems.isNotEmpty()) {
            // After a removal the selection shifts back by the number of items removed before it.
            // If the selected item itself was removed, it steps back one more place and clamps at 0.
            val removedBefore = currentValue.items.take(maxOf(0, currentValue.currentItemIndex))
                .count { it == null || action.deletedFileInfos.contains(it.fileInfo) }
            val current = currentValue.currentItem
            // A null current item counts as removed, like null items before it, because the filter
            // above drops nulls.
            val currentRemoved = current == null || action.deletedFileInfos.contains(current.fileInfo)
            val currentItemIndex = maxOf(
                0,
                currentValue.currentItemIndex - removedBefore - (if (currentRemoved) 1 else 0),
            )
            // If the opened file was among the deleted ones, the config moves to the newly
            // selected file.
            CurrentFiles(
                newItems,
                currentItemIndex,
            ).also { target ->
                action.deletedFileInfos.applyRemoteInfo(target.currentItem?.fileInfo)
            }
        } else {
            // Nothing is left, so this returns an empty list with Int.MIN_VALUE as index, which
            // matches no position.
            CurrentFiles(emptyList(), Int.MIN_VALUE)
        }
    }

    /**
     * Null items are not counted.
     */
    private fun countInProgressItems(items: List<PreOpenPageItem?>) = items
        .count { it != null && fileProcessingManager.isExtendedType(it.fileInfo) }

    // Failures are reported as UI actions; the loading counter is always restored.
    private suspend fun rotateCurrentItem(direction: RotateDirection): CurrentFiles {
        // With no current item, a general error is queued and the list returns unchanged. The list
        // is read once before the rotation, so the rotated file replaces the item at the index
        // that was current then.
        var files = fileListState.value
        val item = fileListState.value.currentItem
        if (item == null) {
            pendingFiles.value = pendingFiles.value + UiAction.ShowGeneralErrorMessage()
            return files
        }
        try {
            // Raised before the call and lowered in finally, so the counter returns to its earlier
            // value whether the rotation succeeds or throws.
            loadingCount.value = loadingCount.value + 1
            // Runs on the IO dispatcher and awaits the Rx result; any exception queues a rotation
            // error and leaves the list as it was.
            val rotated = withContext(Dispatchers.IO) { imageRotator.downloadFile(item.fileInfo, direction).await() }
            val items = files.items.toMutableList()
            items[files.currentItemIndex] = PreOpenPageItem(rotated)
            files = files.copy(items = items)
        } catch (e: Exception) {
            pendingFiles.value = pendingFiles.value + UiAction.ShowRotationErrorMessage()
        } finally {
            loadingCount.value = loadingCount.value - 1
        }
        return files
    }

    /**
     * Replaces the config only when the opened file is in the deleted set and a new current file
     * exists.
     */
    private fun Set<FileInfo2>.applyRemoteInfo(news: FileInfo2?) {
        if (this.contains(openFileConfig.fileInfo) && news != null) {
            openFileConfig = openFileConfig.copy(fileInfo = news)
        }
    }

    /**
     * Emits from a new coroutine because emit suspends until all collectors of effects take the
     * action.
     */
    fun dispatchAction(event: ViewerAction.UserAction) {
        viewModelScope.launch {
            effects.emit(event)
        }
    }

    companion object {
        const val CONFIG_KEY = "CONFIG_KEY"
    }

    /**
     * RemoveFiles is the only action outside UserAction, so dispatchAction cannot send it and it
     * comes only from the delete collector in init.
     */
    sealed interface ViewerAction {
        object ChromeCastClicked : UserAction
        data class CurrentFileChanged(val remoteFileInfo: FileInfo2) : UserAction
        data class CurrentFileIndexChanged(val index: Int) : UserAction
        object LoadItems : UserAction
        data class RemoveFiles(val deletedFileInfos: Set<FileInfo2>) : ViewerAction
        data class RotateCurrentItem(val direction: RotateDirection) : UserAction
        object SlideshowClicked : UserAction
        /** The screen was left; nothing is reloaded for it. */
        object Dismiss : UserAction
        data class UiActionHandled(val handled: List<UiAction>) : UserAction

        sealed interface UserAction : ViewerAction
    }

    /**
     * Requests for the screen to act on; each carries its creation time as id, so two requests of
     * the same kind are different values in the pending list.
     */
    sealed interface UiAction {
        data class CloseScreen(val id: Long = System.currentTimeMillis()) : UiAction
        data class ShowGeneralErrorMessage(val id: Long = System.currentTimeMillis()) : UiAction
        data class ShowRotationErrorMessage(val id: Long = System.currentTimeMillis()) : UiAction
        data class StartChromeCast(
            val openFileConfig: OpenFileConfig,
            val id: Long = System.currentTimeMillis(),
        ) : UiAction
        data class StartSlideshow(
            val openFileConfig: OpenFileConfig,
            val id: Long = System.currentTimeMillis(),
        ) : UiAction
    }
}
