/*
 * Holds one API client and creates a separate RemoteDataSource for each file read, with a new
 * ShareLinkEntityTransformer each time.
 */
package app.files.remote

import app.core.contracts.ExtendedListener
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.remote3.ShareLinkEntityTransformer
import app.decode.Transformer

class RemoteDataSourceFactory(private val apiClientWrapper: ApiClientWrapper) {

    /**
     * rangeStart, rangeEnd and mimeType may be null and are forwarded as they are.
     */
    fun createDataSource(file: FileInfo2,
                         rangeStart: Long?,
                         rangeEnd: Long?,
                         mimeType: String?
    ): ExtendedListener {
        // The cast is unchecked; because generics are erased, it does not fail at this point.
        return RemoteDataSource(
            file = file,
            rangeStart = rangeStart,
            rangeEnd = rangeEnd,
            mimeType = mimeType,
            apiClientWrapper = apiClientWrapper,
            // The share-link request takes its transformer untyped; this one reads the share-link response.
            responseTransformer = ShareLinkEntityTransformer() as Transformer<Any, Any>
        )
    }
}
