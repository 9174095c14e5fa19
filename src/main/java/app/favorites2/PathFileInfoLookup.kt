/*
 * Looks up a remote directory by path through getShareLink and turns the outcome into a Maybe. A
 * present value is emitted, while an absent value and any error both complete empty, so callers
 * cannot tell a missing directory from a failed lookup.
 */
package app.favorites2

import app.functional.Producer
import app.model.RemoteDir
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.result.Result

class PathFileInfoLookup(
	private val path: String,
	private val fileInfoSource: RemoteResourceService
) : Producer {
	override fun invoke(): Maybe<RemoteDir> = findFileInfo()

	fun findFileInfo(): Maybe<RemoteDir> {
		return (fileInfoSource.getShareLink(path) as Single<Result<RemoteDir>>)
			.flatMapMaybe(OptionalUnwrapper::unwrapOptional)
			.onErrorComplete()
	}

	private object OptionalUnwrapper {
		fun unwrapOptional(optional: Result<RemoteDir>): Maybe<RemoteDir> {
			val mainDir = optional.orNull()
			return if (mainDir != null) Maybe.just(mainDir) else Maybe.empty()
		}
	}
}
