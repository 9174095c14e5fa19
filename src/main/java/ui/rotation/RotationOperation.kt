package ui.rotation

import api.createService
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.model.FileInfo2
import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * Rotates the image the source descriptor addresses by the direction's degrees; with a target the
 * rotated image is written there, else in place. The answer goes through the response transformer.
 */
class RotationOperation(
    private val sourceDescriptor: Descriptor,
    private val targetDescriptor: Descriptor?,
    private val direction: RotateDirection,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, FileInfo2>
) : RotationCallback {

    override fun produce(): Observable<Result> {
        val request = createService(apiClientWrapper, FileService::class).rotateImage(
            sourceDescriptor.pid,
            sourceDescriptor.path,
            direction.degrees,
            targetDescriptor?.pid,
            targetDescriptor?.path
        )
        return Observable.fromPublisher(request.toFlowable(BackpressureStrategy.BUFFER))
            .mapResponse(responseTransformer)
    }
}
