/*
 * Runs a RecursiveFavoriteDeleter, built by the factory, over the current user folder and then
 * calls emptyTrash on the file info source. If the folder lookup finds nothing, the cleanup
 * completes at once and emptyTrash still runs.
 */
package app.favorites2

import app.directory.keys.DisposableCache
import app.functional.Action2
import app.remote.api.RemoteResourceService
import settings.keys.PathProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class UserFolderEncryptedCleanup(
	private val pathProvider: PathProvider,
	private val findDirWithPathFactory: FindDirWithPathFactory,
	private val removeAnyEncryptedFilesCacheFromFolderFactory: RemoveEncryptedFilesFactory,
	private val fileInfoSource: RemoteResourceService
) : Action2 {

	override fun invoke(): Completable {
		// This runs as soon as invoke is called, not when the returned Completable is subscribed,
		// and so before the folder path is read.
		DisposableCache.disposeAll()
		val path = pathProvider.getCurrentUserFolderPath()
		val lookup = findDirWithPathFactory.create(path)
		val userFolder = lookup.findFileInfo()
		val cleanup = userFolder.map { removeAnyEncryptedFilesCacheFromFolderFactory.create(it) }
		val cleanupCompletable = cleanup.flatMapCompletable(CompletableInvoker::invokeCompletable)
		val scheduled = cleanupCompletable.subscribeOn(Schedulers.io())
		// The cached entries' decoded names are cleared only after the cleanup completes.
		return scheduled.andThen(
			fileInfoSource.emptyTrash()
		)
	}

	private object CompletableInvoker {
		fun invokeCompletable(it: RecursiveFavoriteDeleter): Completable {
			return it.invoke()
		}
	}
}
