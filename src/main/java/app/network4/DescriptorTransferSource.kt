/*
 * Exposes a call to the file API's inflateArchive as an Observable of session Results. Each
 * produce call creates a fresh service from the client wrapper and passes the source and
 * destination descriptors as dir pid and relative path. The response is then mapped through the
 * supplied transformer.
 */
package app.network4

import api.ServiceCreator
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import evmelix.files.api.FileApi
import io.reactivex.rxjava3.core.Observable
import session.Result

class DescriptorTransferSource(
    private val sourceDescriptor: Descriptor,
    private val destinationDescriptor: Descriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : NetworkInterceptor {
    override fun produce(): Observable<Result> {
        val service = ServiceCreator.createService(apiClientWrapper, FileApi::class)
        return service.inflateArchive(
            sourceDescriptor = sourceDescriptor,
            destinationDescriptor = destinationDescriptor
        ).mapResponse(
            responseTransformer = responseTransformer
        )
    }

    /**
     * This private extension overload unpacks both descriptors into the four named arguments of
     * the API's own inflateArchive.
     */
    private fun FileApi.inflateArchive(
        sourceDescriptor: Descriptor,
        destinationDescriptor: Descriptor
    ) =
        inflateArchive(
            sourcePid = sourceDescriptor.dirPid,
            sourcePath = sourceDescriptor.relativePath,
            destinationPid = destinationDescriptor.dirPid,
            destinationPath = destinationDescriptor.relativePath
        )
}
