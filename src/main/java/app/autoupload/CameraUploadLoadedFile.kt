/*
 * Value object that pairs a URI with a hash; both fields take part in equality and hashing, so a
 * set holds one element per distinct pair.
 */
package app.autoupload

class CameraUploadLoadedFile(val uri: String, val mHash: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraUploadLoadedFile) return false

        if (uri != other.uri) return false
        if (mHash != other.mHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Hashing uses the same two fields as equals, so equal objects always get equal hash
        // codes.
        result = 31 * result + mHash.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraUploadLoadedFile(uri=$uri, mHash=$mHash)"
    }
}
