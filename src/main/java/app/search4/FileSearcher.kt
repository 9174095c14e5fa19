/*
 * Runs a blocking remote file search under a document root and returns the hits as document
 * provider rows. The root id is resolved to a path, the network results are written to the local
 * source, then transformed.
 */
package app.search4

import app.documentprovider.FileInfoListToDocuments
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import documents.roots.DocumentRoot
import search.SearchQuery
import search.Source
import settings.keys.PathProvider

class FileSearcher(
    private val pathProvider: PathProvider,
    private val networkSearch: NetworkSearch,
    private val transformation: FileInfoListToDocuments,
    private val localFileInfoSource: RemoteResourceService
) {
    fun search(rootId: String, predicate: String): List<Any> {
        // Predicates shorter than three characters return an empty list without any network call,
        // e.g. "ab" gives none while "abc" searches.
        return if (predicate.length >= MIN_SEARCH_PREDICATE_LENGTH)
            searchRemote(buildQuery(rootId, predicate)) else emptyList()
    }

    private fun buildQuery(rootId: String, predicate: String): SearchQuery {
        val correctRootId = DocumentRoot.resolvePath(pathProvider, rootId)
        return SearchQuery(Source(Source.Type.FILES, correctRootId), predicate)
    }

    private fun searchRemote(query: SearchQuery): List<Any> {
        val fileInfoList = networkSearch.search(query).blockingFirst()
        localFileInfoSource.updateItems(fileInfoList, emptyList<Any>(), emptyList<Any>())
        return transformation.transform(fileInfoList as List<FileInfo2>)
    }

    companion object {
        const val MIN_SEARCH_PREDICATE_LENGTH = 3
    }
}
