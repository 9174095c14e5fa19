/*
 * Builds ContentResolverDownloadTask instances that target a user-picked DocumentFile directory.
 * Each task combines the app's content resolver and the injected collaborators with an
 * ApiClientWrapper supplied per call.
 */
package app.files

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.destination.DestinationResolver
import app.evrimex.move.SourceFactoryRouter
import androidx.documentfile.provider.DocumentFile

class PickedDirGatewayFactory(
    private val context: Context,
    private val getFileGatewayFactory: SourceFactoryRouter,
    private val directoryCreator: DestinationResolver<DocumentFile>
) {
    fun create(
        apiClientWrapper: ApiClientWrapper,
        pickedDir: DocumentFile
    ): ContentResolverDownloadTask {
        // The default path, which always builds the task with withEncryption set to false.
        return createWithOptions(apiClientWrapper, pickedDir, false)
    }

    fun createWithOptions(
        apiClientWrapper: ApiClientWrapper,
        pickedDir: DocumentFile,
        withEncryption: Boolean
    ): ContentResolverDownloadTask {
        // The encryption flag passes straight through; every other argument comes from the
        // constructor or the caller.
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
