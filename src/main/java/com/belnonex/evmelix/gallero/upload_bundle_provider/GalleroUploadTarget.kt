/*
 * Two kinds of upload destination, each holding a remote path; both are Java-serializable.
 */
package com.belnonex.evmelix.gallero.upload_bundle_provider

import java.io.Serializable

sealed class GalleroUploadTarget(val remotePath: String) : Serializable {
    class RemotePath(remotePath: String) : GalleroUploadTarget(remotePath)
    class PublicPath(remotePath: String) : GalleroUploadTarget(remotePath)
}
