package documents

/**
 * Creates a document under a parent document for the document provider and gives the new
 * document's id (docstore.DocumentCreator creates it on the server).
 */
interface DocumentCreatorApi {
    fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String?
}
