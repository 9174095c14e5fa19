/*
 * Immutable bundle pairing a local file record with a remote result and a processing flag.
 * Equality, hashing and the text form all use the three fields, so two instances match only when
 * every field matches.
 */
package favorites

import app.model.FileInfo2
import session.Result

class FavoritesEntityToMerge(val fileInfo: FileInfo2,
                             val remote: Result,
                             val isFileProcessing: kotlin.Boolean) {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is FavoritesEntityToMerge) return false

        if (fileInfo != other.fileInfo) return false
        if (remote != other.remote) return false
        if (isFileProcessing != other.isFileProcessing) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Combines the three field hashes with the usual multiply-by-31 chain, so equal instances
        // always get equal hashes.
        var result = fileInfo.hashCode()
        result = 31 * result + remote.hashCode()
        result = 31 * result + isFileProcessing.hashCode()
        return result
    }

    override fun toString(): String {
        return "FavoritesEntityToMerge(" +
                "fileInfo=$fileInfo, " +
                "remote=$remote, " +
                "isFileProcessing=$isFileProcessing" +
                ")"
    }

}
