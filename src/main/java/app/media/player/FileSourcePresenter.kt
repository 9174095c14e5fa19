/*
 * Wires queue maintenance for the player. start registers the file event listener on the event bus
 * and subscribes to the favorites stream, whose selection events go to QueueFileRemover only while
 * the favorites section is active. setFileSourceMode keeps this class and the listener on the same
 * section.
 */
package app.media.player

import app.eventbus.EventBus
import app.log.Log2
import app.model.BrowseSection
import app.model.FileEvent
import app.model.FileInfo2
import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.ReleaseSourceInfoReleaseStrategy
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer
import app.remote.api.RemoteFileService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class FileSourcePresenter(private val model: MultiplePlayer.Model<FileInfo2, *>,
                          private val eventBus: EventBus,
                          private val favoritesRepository: RemoteFileService,
                          private val eventBusListener: FileSourceListener,
                          private val removeFilesFromPlayerQueue: QueueFileRemover,) {
    private var fileSourceMode: BrowseSection? = null
    /**
     * Starts already disposed so the first subscribeFavorites call can dispose it unconditionally.
     */
    private var disposable = Disposable.disposed()

    fun clearQueue() {
        if (model.state.isPresent) {
            val state = model.state.get()
            if ((state.currentPlaybackState.isPresent)) {
                // An empty list with the release strategy empties the queue; nothing happens
                // unless playback state exists.
                model.setSourceInfos(arrayListOf(), ReleaseSourceInfoReleaseStrategy())
            }
        }
    }

    fun start() {
        eventBus.register(eventBusListener)
        subscribeFavorites()
    }

    fun setFileSourceMode(fileSourceMode: BrowseSection) {
        this.fileSourceMode = fileSourceMode
        eventBusListener.setFileSourceMode(fileSourceMode)
    }

    private fun handleFavoriteEvent(event: FileEvent) {
        if (fileSourceMode != BrowseSection.FAVORITES) {
            return
        }
        if (event is FileEvent.FilesSelected) {
            if (!model.state.isPresent) {
                return
            }

            // The unchecked cast assumes every selected item is a FileInfo2.
            removeFilesFromPlayerQueue.removeFiles(event.files as List<FileInfo2>)
        }
    }

    private fun subscribeFavorites() {
        // Disposing first means repeated start calls leave only one favorites subscription active.
        disposable.dispose()
        disposable = (favoritesRepository.allItems as Observable<FileEvent>).subscribe(
            { event: FileEvent -> handleFavoriteEvent(event) },
            { t: Throwable -> Log2.errorWithException(this.javaClass.simpleName, t) })
    }
}
