/*
 * Supplies RenameFactory by returning a RenameFileTask built with the shared API client and a new
 * FileInfoTransformer.
 */
package app.rename

import app.decode.Transformer
import app.enums.ConflictPolicy
import app.events2.EmptyContract
import app.model.FileInfo2
import app.remote3.FileInfoTransformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class RenameFactoryImpl(private val apiClientWrapper: ApiClientWrapper) : RenameFactory {

    override fun renameWithCallback(
        source: FileInfo2,
        newName: String,
        conflictPolicy: ConflictPolicy?
    ): EmptyContract {
        return RenameFileTask(
            source,
            newName,
            conflictPolicy,
            apiClientWrapper,
            FileInfoTransformer() as Transformer<Any, Any>
        )
    }
}
