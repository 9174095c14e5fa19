package app.favorites2

import app.functional.Producer
import app.model.RemoteDir
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Maybe
import optional.Result

class PathFileInfoLookup(
	private val path: String,
	private val fileInfoSource: RemoteResourceService
) : Producer {
	/**
	 * Both a missing directory and a lookup error complete empty, so callers cannot tell them
	 * apart.
	 */
	fun findFileInfo(): Maybe<RemoteDir> {
		return fileInfoSource.findByPath(path)
			.w(OptionalUnwrapper::unwrapOptional)
			.onErrorComplete()
	}

	private object OptionalUnwrapper {
		fun unwrapOptional(optional: Result<RemoteDir>): Maybe<RemoteDir> {
			val mainDir = optional.value
			return if (mainDir != null) Maybe.just(mainDir) else Maybe.empty()
		}
	}
}
