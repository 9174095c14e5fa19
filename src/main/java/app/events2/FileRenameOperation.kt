/*
 * Renames a remote file and emits the transformed server response. produce picks the v1 or v2
 * client built from apiClientWrapper and sends the descriptor's dirPid and relativePath, the new
 * name and the conflict policy label, or null when no policy is given. Only the first response is
 * used; its body is unwrapped and mapped through responseTransformer.
 */
package app.events2

import api.createService
import api.mapResponse
import api.unwrapBody
import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.BackpressureStrategy
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.enums.ConflictPolicy
import evmelix.files.api.FileApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class FileRenameOperation(private val fileDescriptor: Descriptor, private val newName: String, private val extras: ConflictPolicy?, private val useV2Api: Boolean, private val apiClientWrapper: ApiClientWrapper, private val responseTransformer: Transformer<Any, Any>) : EmptyContract {

    private fun buildRequest(): Observable<Response<RemoteFileInfoResponse>> {
        // When useV2Api is true, FileApi is used; when false, FileService.
        return if (useV2Api) {
            renameViaV2(createService(apiClientWrapper, FileApi::class))
        } else {
            renameViaV1(createService(apiClientWrapper, FileService::class))
        }
    }

    /**
     * The v1 call returns an RxJava 2 type, so it goes through a buffered Flowable as a Publisher
     * to become an RxJava 3 Observable like the v2 path.
     */
    private fun renameViaV1(api: FileService) = Observable.fromPublisher(api.renameFile(
            fileDescriptor.dirPid,
            fileDescriptor.relativePath,
            newName,
            extras?.label).toFlowable(BackpressureStrategy.BUFFER))

    private fun renameViaV2(api: FileApi) = api.renameFile(fileDescriptor.dirPid,
            fileDescriptor.relativePath,
            newName,
            extras?.label)


    /**
     * firstOrError fails with NoSuchElementException if the request completes without a response,
     * and drops any later items.
     */
    override fun produce(): Observable<*> =
        (buildRequest().firstOrError() as Single<Response<Any?>>).unwrapBody().toObservable().mapResponse(responseTransformer)
}
