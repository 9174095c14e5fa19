package app.files3

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.remote3.ShareEntityTransformer
import app.view2.BackupView

class FileSourceFactory(private val apiClientWrapper: ApiClientWrapper){

    /**
     * Null for parentId, query or sharedOnly passes straight through to the source; each call gets
     * a fresh ShareEntityTransformer.
     */
    fun create(file: FileInfo2,
               parentId: Long? = null,
               query: String? = null,
               sharedOnly: Boolean? = null): BackupView {
        return RemoteFileSource(file, parentId, query, sharedOnly,
                apiClientWrapper,
                // The share request takes its transformer untyped; this one reads the share response.
                ShareEntityTransformer() as app.decode.Transformer<Any, Any>)
    }
}
