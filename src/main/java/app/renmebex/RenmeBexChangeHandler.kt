/*
 * Keeps the current user's folder listing fresh by reacting to change events from
 * RenmeBexChangedEventSource. The suspend lambda from observeChanges loads the folder once, then
 * collects the debounced event flow, reloading the folder and notifying the document notifier
 * after each quiet period. The same path from PathProvider feeds both the reload and the
 * notifications.
 */
package app.renmebex

import app.directory.loader.LoadFolderUseCase
import features.FeatureFlags
import app.documents.DocumentNotifier
import app.files4.FileKind
import app.functional.Transformer
import app.log.Log2
import app.model.GetDirConfig
import app.util3.awaitCompletable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import settings.keys.PathProvider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

class RenmeBexChangeHandler(
    private val getRenmeBexChangedEventFactory: RenmeBexChangedEventSource,
    private val loadUpdatedDirectoryFactory: LoadFolderUseCase,
    private val pathProvider: PathProvider,
    private val filePickerChangeNotifier: DocumentNotifier,
) : Transformer<Unit, suspend () -> Unit> {

    override fun execute(input: Unit): suspend () -> Unit = observeChanges(input)

    /**
     * The returned lambda suspends for as long as the event flow is collected, so it only returns
     * when that flow ends or fails.
     */
    fun observeChanges(input: Unit): suspend () -> Unit =
        {
            // refresh once up front, then again after every debounced change event
            loadUpdatedDirectory()
            getRenmeBexChangedEventFactory.observe(CoroutineScope(coroutineContext))()
                .debounce(TimeUnit.SECONDS.toMillis(1))
                .collectLatest {
                    // collectLatest cancels a reload still running when a newer event arrives;
                    // reloading before notifying means listeners are told only after the listing
                    // is refreshed.
                    loadUpdatedDirectory()
                    notifyFilePicker()
                    Log2.debug(
                        javaClass.simpleName,
                        "SyncedFolders changed."
                    )
                }
        }

    private suspend fun loadUpdatedDirectory() {
        pathProvider.getCurrentUserFolderPath()
            .run {
                GetDirConfig(dirPath = this, memberType = FileKind.DIR)
            }
            .let {
                // ignoreElement discards the loaded result; only completion or failure of the load
                // matters here.
                loadUpdatedDirectoryFactory.execute(it).ignoreElement().awaitCompletable()
            }
    }

    private fun notifyFilePicker() {
        pathProvider.getCurrentUserFolderPath()
            .let { filePickerChangePaths ->
                if (FeatureFlags.isFilePickerNotificationEnabled()) {
                    filePickerChangeNotifier.notifyChildrenChanged(filePickerChangePaths, true)
                }
                filePickerChangeNotifier.notifyDocumentsChanged(listOf(filePickerChangePaths))
            }
    }
}
