/*
 * Turns a Result into a Maybe holding the pid of its FileInfo2, and completes empty when orNull()
 * gives null or the pid is null.
 */
package app.fileinfo3

import app.result.Result
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import app.model.FileInfo2

internal object LocalToRemotePathMapper {
    operator fun invoke(file: Result<*>): MaybeSource<String> {
        return (file.orNull() as FileInfo2?)
            ?.pid
            ?.let { pic -> Maybe.just(pic) }
            ?: Maybe.empty()
    }
}
