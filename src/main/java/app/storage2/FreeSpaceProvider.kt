package app.storage2

import app.common.FilePathHelper
import app.upload.api.FreeSpaceSource
import reactive.Single2

class FreeSpaceProvider : FreeSpaceSource {
    /**
     * Defers the free-space read until the Single2 is subscribed, so each subscription reads a
     * fresh value.
     */
    override fun invoke() = Single2.fromCallable(::getFreeSpaceBytes)

    companion object {
        private fun getFreeSpaceBytes() = FilePathHelper.getFreeSpaceBytes()
    }
}
