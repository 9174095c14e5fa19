/*
 * Builds the RotationOperation for one rotation and chooses how the source and target are
 * identified. The router's two hooks differ: the Maybe-based hook resolves the source through
 * FileSource and names the target by pid, while the default gateway names both by path. Both go
 * through createOperation, so direction, client and transformer are the same either way.
 */
package app.rotate

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.descriptor2.PidDescriptor
import app.model.FileInfo2
import contracts.FileSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import ui.rotation.RotationCallback
import ui.rotation.RotationOperation

class RotateSourceOperation(private val source: FileInfo2,
                            private val target: FileInfo2?,
                            private val direction: RotateDirection,
                            private val apiClientWrapper: ApiClientWrapper,
                            private val responseTransformer: Transformer<RemoteFileInfoResponse, FileInfo2>
) : GatewayRouter<RotationCallback>(), RotationCallback {

    override fun getErrorHandlerScheduler(): Maybe<RotationCallback> =
            FileSource(source).invoke().map { sourceDescriptor ->
                val targetDescriptor = target?.pid?.let { PidDescriptor(it) }
                createOperation(sourceDescriptor, targetDescriptor)
            }

    override fun createDefaultGateway(): RotationCallback {
        val sourceDescriptor = PathDescriptor(source.path)
        // Likewise null when there is no target or its path is null.
        val targetDescriptor = target?.path?.let { PathDescriptor(it) }
        return createOperation(sourceDescriptor, targetDescriptor)
    }

    private fun createOperation(sourceDescriptor: Descriptor, targetDescriptor: Descriptor?): RotationCallback = RotationOperation(
            sourceDescriptor, targetDescriptor, direction, apiClientWrapper, responseTransformer
    )

}
