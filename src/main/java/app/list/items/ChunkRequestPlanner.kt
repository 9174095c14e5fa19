/*
 * Turns copy/move operations into requests. An operation whose source file and destination both
 * match the hidden-path predicate becomes its own single-file request. All other operations are
 * grouped and cut into multi-file chunks. The returned list puts every encrypted request first,
 * then the regular chunks in grouping order.
 */
package app.list.items

import app.encrypt.filter.HiddenPathPredicate
import app.lorberex.FileOperation.CopyMoveOperationData
import app.lifecycle2.Transformer
import app.util3.PathUtils

class ChunkRequestPlanner(
    private val chunkSize: Int,
    private val encryptedFilePredicate: HiddenPathPredicate,
) : Transformer<List<CopyMoveOperationData>, List<CopyMoveRequest>> {

    override fun transform(from: List<CopyMoveOperationData>): List<CopyMoveRequest> {
        return planRequests(from)
    }

    fun planRequests(from: List<CopyMoveOperationData>): List<CopyMoveRequest> {
        // Both sides must match, so an encrypted source going to a plain destination, or the
        // reverse, takes the regular path.
        val (encrypted, regular) = from.partition {
            encryptedFilePredicate.matches(it.sourceFile)
                    && encryptedFilePredicate.matches(it.destinationDir)
        }
        val encryptedRequests = encrypted.map {
            CopyMoveRequest.EncryptedCopyMoveChunkRequest(it.destinationDir, it.sourceFile)
        }
        // Groups by destination, then by the normalized folder of the source, so each request has
        // one destination; chunk size caps a group, e.g. 25 items with chunkSize 10 give 10, 10 and 5.
        val regularGroups = regular.groupBy { it.destinationDir }
            .values
            .flatMap { group -> group.groupBy { PathUtils.normalizePath(PathUtils.getParentDirPath(it.sourceFile.path)) }.values }
        // chunkSize must be positive, because Kotlin's chunked throws IllegalArgumentException
        // otherwise.
        val chunks = regularGroups.flatMap { it.chunked(chunkSize) }
        val regularRequests = chunks.map { chunk ->
            CopyMoveRequest.RegularCopyMoveChunkRequest(
                chunk.first().destinationDir,
                chunk.map { it.sourceFile },
            )
        }
        return encryptedRequests + regularRequests
    }
}
