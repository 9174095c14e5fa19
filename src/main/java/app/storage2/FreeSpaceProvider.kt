package app.storage2

import app.common.FilePathHelper
import app.upload.api.FreeSpaceSource
import io.reactivex.rxjava3.core.Single

class FreeSpaceProvider : FreeSpaceSource {
    /**
     * Defers the free-space read until the Single is subscribed, so each subscription reads a
     * fresh value.
     */
    override fun invoke(): Single<Long> = Single.fromCallable(::getFreeSpaceBytes)

    companion object {
        private fun getFreeSpaceBytes() = FilePathHelper.getFreeSpace()
    }
}
