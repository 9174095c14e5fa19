/*
 * Creates a file under a parent descriptor through the remote FileApi and maps the response with
 * the given transformer. produce builds the service from the client wrapper, and the conflict
 * policy picks which create call is made. The modification time is first reduced to whole seconds.
 */
package app.remote2

import api.mapResponse
import api.ServiceCreator
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.enums.ConflictPolicy
import evmelix.files.api.FileApi
import java.util.concurrent.TimeUnit

/**
 * cacheMode may be null, which selects the plain createFile call, as does every policy other than
 * AUTONAME.
 */
class ApiFileSource(
    private val parentDescriptor: Descriptor,
    private val fileName: String,
    private val modificationTime: Long,
    private val modificationTimeUnit: TimeUnit,
    private val cacheMode: ConflictPolicy?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : ResultHandler {

    // A modification time of zero seconds is sent as no time at all
    private fun buildRequest(api: FileApi) =
            modificationTimeUnit.toSeconds(modificationTime)
                    .takeIf { it != 0L }
                    .let { modificationSeconds ->
                        if (cacheMode == ConflictPolicy.AUTONAME) {
                            // toSeconds truncates, so 1500 milliseconds are sent as 1 and 999
                            // milliseconds as null.
                            api.createFileAutoname(
                                    parentDescriptor.dirPid,
                                    parentDescriptor.relativePath,
                                    fileName,
                                    modificationSeconds)
                        } else {
                            api.createFile(
                                    parentDescriptor.dirPid,
                                    parentDescriptor.relativePath,
                                    fileName,
                                    modificationSeconds)
                        }
                    }

    /**
     * A new service is created on every call, so each produce issues a fresh request.
     */
    override fun produce() =
            buildRequest(ServiceCreator.createService(apiClientWrapper, FileApi::class))
                    .mapResponse(responseTransformer)
}
