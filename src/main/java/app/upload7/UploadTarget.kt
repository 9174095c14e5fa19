/*
 * A serializable remote upload path, marked as either a folder or a single file.
 */
package app.upload7

import java.io.Serializable

sealed class UploadTarget(val remotePath: String): Serializable {

    class FolderTarget(remotePath: String): UploadTarget(remotePath)
    class FileTarget(remotePath: String): UploadTarget(remotePath)
}
