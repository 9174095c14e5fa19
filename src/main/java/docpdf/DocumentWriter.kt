/*
 * Bundles a document store strategy, a page image repository and a logger, and declares no
 * methods.
 */
package docpdf

import app.soltenix.PageImageRepository
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.util.log.LoggerProvider

class DocumentWriter(val documentStoreStrategy: DocumentStoreStrategy, val pageFileStorage: PageImageRepository) {

    private val logger = LoggerProvider.getLogger()

}
