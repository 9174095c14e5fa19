/*
 * Converts the list of database entities read by the repository into a set of loaded-file values
 * by copying the URI and hash across.
 */
package app.autoupload

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity
import io.reactivex.rxjava3.functions.Function

internal class EntityToLoadedFileMapper : Function<List<AutoUploadLoadedFileDatabaseEntity>, Set<CameraUploadLoadedFile>> {

    override fun apply(files: List<AutoUploadLoadedFileDatabaseEntity>): Set<CameraUploadLoadedFile> {
        // Entities with the same URI and hash become one element, so the set can have fewer items
        // than the list.
        return files.map { entity -> CameraUploadLoadedFile(entity.uri, entity.mHash) }.toSet()
    }

    companion object {

        val instance = EntityToLoadedFileMapper()
    }
}
