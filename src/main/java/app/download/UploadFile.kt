/*
 * Value holder for a file to upload whose equality and hash use uri, path and lastModified
 * together.
 */
package app.download

import android.net.Uri

class UploadFile(val uri: Uri, val path: String, val lastModified: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFile) return false

        return uri == other.uri &&
                path == other.path &&
                lastModified == other.lastModified
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier mix; with field hashes 1, 2 and 3 it gives (1*31+2)*31+3 = 1026.
        return (uri.hashCode()*31 + path.hashCode())*31 + lastModified.hashCode()
    }

    override fun toString(): String {
        return "UploadFile(uri=$uri, path=$path, lastModified=$lastModified)"
    }
}
