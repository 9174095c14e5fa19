package app.session3

import app.injection.EngineFactory
import app.injection.OverwritePreparer
import app.injection.UploadHandler
import app.injection.UploadStarter
import app.files.ui.UriResolver
import app.service2.ServiceRequester

/**
 * Implements ContentSupplier by building a new UploadHandler on each getContent call from the five
 * collaborators it was given.
 */
class UploadControllerFactory(
    private val filesLoadingModel: ServiceRequester,
    private val uriToUploadFileDataConverter: OverwritePreparer,
    private val uploadWithOverwriteDialogFactory: EngineFactory,
    private val uploadStarter: UploadStarter,
    private val uploadProviderFactory: UriResolver
) : ContentSupplier {

    override fun getContent(): UploadHandler {
        // The arguments follow UploadHandler's order, not this constructor's. The UriResolver goes
        // first and the UploadStarter last.
        return UploadHandler(
            uploadProviderFactory,
            filesLoadingModel,
            uriToUploadFileDataConverter,
            uploadWithOverwriteDialogFactory,
            uploadStarter
        )
    }
}
