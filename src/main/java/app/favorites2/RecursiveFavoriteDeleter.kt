/*
 * Walks the tree under a remote directory depth-first and then processes every entry it found.
 * Nested directories are looked up again by path, and each subtree lists its children before the
 * directory itself. The whole list is collected before any rewriting starts. Each directory entry
 * goes through the rewrite step, every entry is then passed to the favourite refresher, and only
 * completion or an error is reported.
 */
package app.favorites2

import app.functional.Action2
import app.model.FileInfo2
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RecursiveFavoriteDeleter(
	private val dirInfo: RemoteDir,
	private val deleteFavoriteChildrenFactory: DeleteFavoriteChildrenFactory,
	private val findDirWithPathFactory: FindDirWithPathFactory,
	private val rewriteFileInfoFactory: RewriteFileInfoFactory
) : Action2 {
	override fun invoke(): Completable {
		return Observable.fromIterable(dirInfo.children as List<FileInfo2>)
			.concatMap { child: FileInfo2 ->
				this.deleteRecursively(child)
			}
			.toList()
			.flatMapObservable { Observable.fromIterable(it) }
			.concatMapSingle { child: FileInfo2 ->
				if (child.isDirectory) rewriteFileInfoFactory.create(child).loadFileInfo() else Single.just(child)
			}
			.flatMapMaybe { child: FileInfo2 ->
				deleteFavoriteChildrenFactory.create(child).refreshIfNeeded()
			}
			.ignoreElements()
	}

	/**
	 * For a directory A holding file f and directory B, where B holds file g, the order is f, g,
	 * B, A. A directory whose lookup finds nothing contributes only itself.
	 */
	private fun deleteRecursively(fileInfo: FileInfo2): Observable<FileInfo2> {
		return if (fileInfo.isDirectory) {
			findDirWithPathFactory.create(fileInfo.path)
				.findFileInfo()
				.map(ChildrenLister::listChildren)
				.defaultIfEmpty(emptyList())
				.toObservable()
				.flatMapIterable(ListToIterable::asIterable)
				.concatMap { child: FileInfo2 ->
					this.deleteRecursively(child)
				}
				.toList()
				.flatMapObservable { Observable.fromIterable(it) }
				.concatWith(Single.just(fileInfo))
		} else {
			Observable.just(fileInfo)
		}
	}

	private object ListToIterable {
		fun asIterable(it: List<FileInfo2>): Iterable<FileInfo2> {
			return it
		}
	}

	private object ChildrenLister {
		fun listChildren(it: RemoteDir) = it.children as List<FileInfo2>
	}
}
