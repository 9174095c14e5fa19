/*
 * Holds a document store strategy as a DocumentProcessorMonitor and adds no behavior of its own.
 */
package app.document2

import app.document.storage.DocumentStoreStrategy

class DocumentStoreMonitor(val documentStoreStrategy: app.document.storage.DocumentStoreStrategy) : DocumentProcessorMonitor {

}
