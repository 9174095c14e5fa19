/*
 * Builds a RotateSourceOperation for a source file, an optional target and a direction, returned
 * as a RotationCallback. Each operation shares the injected API client and gets its own new
 * FileInfoTransformer.
 */
package app.rotate

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.remote3.FileInfoTransformer
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import ui.rotation.RotationCallback

class RotateSourceFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun create(source: FileInfo2, target: FileInfo2?, rotateDirection: RotateDirection): RotationCallback {
        return RotateSourceOperation(
                source,
                target,
                rotateDirection,
                apiClientWrapper,
                FileInfoTransformer()
        )
    }

}
