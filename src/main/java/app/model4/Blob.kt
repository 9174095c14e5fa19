/*
 * Pairs a local and a remote path as a value that is compared, hashed and printed by both.
 */
package app.model4

class Blob(
    val localPath: String,
    val remotePath: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Blob) return false

        return localPath == other.localPath &&
                remotePath == other.remotePath
    }

    override fun hashCode(): Int {
        var result = localPath.hashCode()
        // Combines both hashes; for example, hashes 1 and 2 give 31 * 1 + 2 = 33.
        result = 31 * result + remotePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "Blob{localPath='$localPath', remotePath='$remotePath'}"
    }
}
