/*
 * Runs one file search against the server and turns the reply into a session.Result. produce
 * creates a SearchApi service, buildRequest fills it with the descriptor's pid, its relative path
 * and the encoded filters, and parseResults passes each returned entry through
 * responseTransformer. Failures become a Result holding the error instead of ending the stream.
 */
package app.filetype

import com.belnonex.evmelix.api.bll.search.SearchResultResponse
import java.net.URLEncoder

class SearchOperationImpl(
        private val fileDescriptor: app.descriptor2.Descriptor,
        private val query: String?,
        private val language: String?,
        private val minSize: Long?,
        private val maxSize: Long?,
        private val minModificationTime: Long?,
        private val maxModificationTime: Long?,
        private val mimeType: String?,
        private val categories: List<String>?,
        private val limit: Int,
        private val apiClientWrapper: com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper,
        private val responseTransformer: app.decode.Transformer<com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse, com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse>)
    : app.filetype.CategoryItem {

    companion object {
        private const val FIELDS =
                "id,parent_id,type,size,nmembers,readable,writable,name,path,mtime,ctime,rshare"
    }

    /**
     * A new service is created on each call, and onErrorReturn means subscribers get Result(error)
     * instead of onError.
     */
    override fun produce(): io.reactivex.rxjava3.core.Observable<session.Result> {
        val searchApi = api.ServiceCreator.createService(apiClientWrapper, app.filetype.SearchApi::class)
        return buildRequest(searchApi)
                .map { session.Result(parseResults(it)) }
                .onErrorReturn { error -> session.Result(error) }
    }

    /**
     * Example: the query " foo  bar " gives the patterns foo and bar, while a null or blank query
     * gives [null], which Retrofit drops, so no pattern parameter is sent.
     */
    private fun buildRequest(searchApi: app.filetype.SearchApi) = searchApi.search(
            fileDescriptor.dirPid,
            fileDescriptor.relativePath?.urlEncode(),
            buildPattern().toTypedArray(),
            language?.urlEncode(),
            minSize,
            maxSize,
            minModificationTime,
            maxModificationTime,
            mimeType?.urlEncode(),
            joinCategories(categories),
            limit,
            FIELDS.urlEncode()
    )

    // Splits the query into url-encoded words; without words a single null pattern is sent
    private fun buildPattern() =
            query?.takeIf { it.isNotBlank() }
                    ?.trim()
                    ?.split("""\s+""".toRegex())
                    ?.map { it.urlEncode() }
                    .orEmpty()
                    .ifEmpty { listOf(null) }

    /**
     * For ["image","video"] this gives "image,video"; null stays null and is omitted, and an empty
     * list gives an empty string.
     */
    private fun joinCategories(list: List<String>?) =
            list?.joinToString(",")

    /**
     * URLEncoder turns spaces into "+" and commas into "%2C", as the encoded parameters require.
     */
    private fun String.urlEncode() =
            URLEncoder.encode(this, "UTF-8")

    /**
     * A missing body, such as on a non-2xx Response, or a null result gives an empty list rather
     * than an error.
     */
    private fun parseResults(response: retrofit2.Response<SearchResultResponse>) =
            response.body()?.result?.map { responseTransformer.transform(it) } ?: emptyList()
}
