/*
 * Refreshes one non-directory entry that has a decoded name through the remote file service. When
 * the service answers false, the entry's local cache file is deleted recursively and the entry is
 * emitted. Directories, entries without a decoded name and a true answer all complete empty.
 */
package app.favorites2

import app.functional.Producer
import app.log.Log2
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.storage3.FileStorage
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FavoriteFileCacheRefresher(
	private val child: FileInfo2,
	private val favoritesRepository: RemoteFileService,
	private val cacheManager: FileStorage
) : Producer {
	override fun invoke(): Maybe<FileInfo2> = refreshIfNeeded()

	/**
	 * The directory check comes first, so hasDecodedName is only consulted for files.
	 */
	fun refreshIfNeeded(): Maybe<FileInfo2> {
		return if (!child.isDirectory) { 
			val cacheable = child.hasDecodedName()
			if (cacheable) addFavoriteAndCache(child)
			else Maybe.empty()

		} else {
			Maybe.empty()
		}
	}

	private fun addFavoriteAndCache(fileInfo: FileInfo2): Maybe<FileInfo2> {
		// Completes empty for a favourite; errors are logged and still passed downstream.
		return (favoritesRepository.refreshItem(fileInfo) as Single<Boolean>)
			.subscribeOn(Schedulers.io())
			.flatMapMaybe { skip: Boolean ->
				if (skip) Maybe.empty<FileInfo2>() else Maybe.just(fileInfo)
			}
			.doOnSuccess { _: FileInfo2 ->
				PathUtils.deleteRecursively(
					cacheManager.getFile(fileInfo)
				)
			}
			.doOnError { error: Throwable ->
				Log2.errorWithException(javaClass.simpleName, error)
			}
	}
}
