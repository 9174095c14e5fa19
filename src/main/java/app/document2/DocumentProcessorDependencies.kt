/*
 * Bundles the store strategy, composer source and processor monitor given at construction, plus a
 * logger from LoggerProvider, and implements DraftDocumentProcessorFactory without overriding
 * anything itself.
 */
package app.document2

import app.document.storage.DocumentStoreStrategy
import docpdf.ComposerSource
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

class DocumentProcessorDependencies(
        val documentStoreStrategy: app.document.storage.DocumentStoreStrategy,
        val composerFactory: docpdf.ComposerSource,
        val documentProcessorMonitor: DocumentProcessorMonitor
) : DraftDocumentProcessorFactory {

    val logger: io.gallero.sdk.util.log.Logger = io.gallero.sdk.util.log.LoggerProvider.logger
}
