/*
 * Requests a share link for one file: produce creates a ShareLinkApi service from the client
 * wrapper, sends the descriptor's dirPid and relativePath with the buildParams options, and maps
 * the reply to a Result stream with the injected transformer.
 */
package app.core.contracts

import api.createService
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Observable
import session.Result
import sharelink.api.ShareLinkApi

class ShareLinkRequest(private val fileDescriptor: Descriptor,
                       private val ttl: Long?,
                       private val maxCount: Long?,
                       private val password: String?,
                       private val apiClientWrapper: ApiClientWrapper,
                       private val responseTransformer: Transformer<Any, Any>): ExtendedListener {

    override fun produce(): Observable<Result> {
        return createService(apiClientWrapper, ShareLinkApi::class)
                .createShareLink(fileDescriptor.dirPid, fileDescriptor.relativePath, buildParams())
                .mapResponse(responseTransformer)
    }

    private fun buildParams(): kotlin.collections.Map<kotlin.String, kotlin.String> {


        val map = mutableMapOf<String, String>()

        map["type"] = "file"

        // Options are left out rather than sent empty. A maxCount of 0 or -1 is dropped, ttl is
        // dropped only when it is exactly 0 so a negative ttl is still sent, and an empty password
        // is dropped.
        maxCount?.let { if(it > 0L) map["maxcount"] = maxCount.toString() }
        ttl?.let { if(it != 0L) map["ttl"] = ttl.toString() }
        password?.let { if(it.isNotEmpty()) map["password"] = password }

        return map
    }

    companion object
}
