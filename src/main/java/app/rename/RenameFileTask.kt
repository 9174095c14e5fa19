package app.rename

import app.decode.Transformer
import app.descriptor2.Descriptor
import app.descriptor2.PathDescriptor
import app.enums.ConflictPolicy
import app.events2.EmptyContract
import app.events2.FileRenameOperation
import app.model.FileInfo2
import contracts.FileSource
import gateway.GatewayRouter
import io.reactivex.rxjava3.core.Maybe
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class RenameFileTask(
    private val file: FileInfo2,
    private val name: String,
    private val contextProvider: ConflictPolicy?,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) : GatewayRouter<EmptyContract>(), EmptyContract {

    /**
     * Resolves the file's descriptor first; if the Maybe completes empty, no operation is
     * produced.
     */
    override fun getErrorHandlerScheduler(): Maybe<EmptyContract> {
        return FileSource(file)
            .invoke()
            .map { descriptor -> createOperation(descriptor) }
    }

    override fun createDefaultGateway(): EmptyContract {
        // Builds the operation from the file's path without resolving its descriptor.
        return createOperation(PathDescriptor(file.path))
    }

    /**
     * Both paths share this builder, so only the descriptor differs; FileInfo2 carries no v2 flag,
     * so the rename always goes through FileService.
     */
    private fun createOperation(descriptor: Descriptor): EmptyContract {
        return FileRenameOperation(
            descriptor,
            name,
            contextProvider,
            false,
            apiClientWrapper,
            responseTransformer
        )
    }
}
