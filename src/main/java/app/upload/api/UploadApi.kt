package app.upload.api

import com.belnonex.evmelix.domain.exception.NoFreeLocalSpaceException
import io.reactivex.rxjava3.core.Completable

/**
 * Tells whether the local storage still has room for a picture of the given size before it is
 * stored; fails with NoFreeLocalSpaceException when it has not.
 */
class UploadApi(private val freeSpaceSource: FreeSpaceSource) {

    fun checkFreeSpace(requiredBytes: Long): Completable =
        freeSpaceSource().flatMapCompletable { free ->
            if (free < requiredBytes) Completable.error(NoFreeLocalSpaceException()) else Completable.complete()
        }
}
