package app.files

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.destination.DirectoryCreator
import app.evrimex.move.SourceFactoryRouter
import u0.a_2

class PickedDirGatewayFactory(
    private val context: Context,
    private val getFileGatewayFactory: SourceFactoryRouter,
    private val directoryCreator: DirectoryCreator
) {
    /**
     * The default create leaves encryption off.
     */
    fun create(
        apiClientWrapper: ApiClientWrapper,
        pickedDir: a_2
    ): ContentResolverDownloadTask {
        return createWithOptions(apiClientWrapper, pickedDir, false)
    }

    fun createWithOptions(
        apiClientWrapper: ApiClientWrapper,
        pickedDir: a_2,
        withEncryption: Boolean
    ): ContentResolverDownloadTask {
        return ContentResolverDownloadTask(
            context.contentResolver,
            pickedDir,
            apiClientWrapper,
            getFileGatewayFactory,
            directoryCreator,
            withEncryption
        )
    }
}
