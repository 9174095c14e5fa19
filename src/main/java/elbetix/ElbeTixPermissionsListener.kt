/*
 * Reacts to a camera permission result by selecting the root folder as the upload target, making
 * sure that folder's file info is in the database, and then starting the scanner activity through
 * the widget intent chain. The database work runs on the scheduler from databaseSchedulerProvider,
 * and the launch happens back on the main thread.
 */
package elbetix

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Scheduler

import io.reactivex.rxjava3.core.Completable

import android.content.Context
import app.builder.RequestBuilderProvider
import app.builder.UiState
import com.belnonex.evmelix.R
import app.offlinesync.FileInfoSeeder
import factory.PermissionsCheckResult
import factory.ResultCallback
import widget.WidgetIntentChainManager
import app.lifecycle2.Releasable
import app.log.Log2
import javax.inject.Provider
import app.screen.ScreenController
import settings.keys.PathProvider
import app.storage3.RemoteStorage
import app.upload7.UploadTarget

class ElbeTixPermissionsListener(
        private val context: Context,
        private val widgetIntentChainManager: WidgetIntentChainManager,
        private val pathProvider: PathProvider,
        private val galleRoController: ScreenController,
        private val fileInfoSeederProvider: Provider<*>,
        private val cachedRemoteFileManager: RemoteStorage,
        private val databaseSchedulerProvider: Provider<*>,
        private val messageBuilderFactory: RequestBuilderProvider
) : ResultCallback {

    /**
     * The scanner path runs only when allNotGrantedMatch() is true. The selection is set before
     * the cache check, so it is already in place when launchScanner later asks the same controller
     * for its intent.
     */
    override fun onResult(result: PermissionsCheckResult) {
        if (result.allNotGrantedMatch()) {
            // The !! throws a NullPointerException if pathProvider gives no root folder path.
            val rootFolderPath = pathProvider.rootFolderPath()!!
            galleRoController.onSelection(UploadTarget.FileTarget(rootFolderPath))
            // The lambda becomes a Releasable whose this is the listener, so releasing it calls
            // launchScanner.
            checkCacheAndRun(rootFolderPath) { launchScanner(this) }
        } else {
            showMessage(R.string.camera_permission_denied)
        }
    }

    // Loads the user's root folder into the database when the path is not cached yet, then runs the callback
    private fun checkCacheAndRun(folderPath: String, callback: Releasable) {
        // An absent preview triggers the root folder load, while a present one completes at once,
        // so the callback runs in both cases unless an error is raised.
        cachedRemoteFileManager.getPreview(folderPath)
                .flatMapCompletable { if (!(it as app.result.Result<*>).isPresent()) loadRootFolder() else Completable.complete() }
                .subscribeOn(databaseSchedulerProvider.get() as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ invokeCallback(callback) }, {
                    // Any error from the lookup or the load ends here: the user sees a generic
                    // message, the error is logged, and the scanner is not started.
                    showMessage(R.string.something_went_wrong)
                    Log2.errorWithException(javaClass.simpleName, it)
                })
    }

    private fun loadRootFolder(): Completable =
            (fileInfoSeederProvider.get() as FileInfoSeeder).ensureAllFileInfos()

    private fun showMessage(resId: Int) {
        messageBuilderFactory.create().text(context.getString(resId)).state(UiState.idle).context(context).show()
    }

    companion object {
        private fun invokeCallback(releasable: Releasable) {
            releasable.release()
        }

        private fun launchScanner(listener: ElbeTixPermissionsListener) {
            val intent = listener.galleRoController.createIntent(listener.context)
            val chainedIntent = listener.widgetIntentChainManager.chain(intent)
            listener.context.startActivity(chainedIntent)
        }
    }
}
