/*
 * Turns a FileItem into an upload-history row built from its size, path, name and date.
 */
package factories

import app.lifecycle2.Transformer
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity
import files.model.FileItem

class UploadHistoryEntityMapper:Transformer<FileItem, UploadHistoryDatabaseEntity> {
    override fun transform(from: FileItem): UploadHistoryDatabaseEntity {
        return toUploadHistoryEntity(from as FileItem)
    }

    /**
     * The entity takes size first, unlike FileItem, so match these positions to
     * UploadHistoryDatabaseEntity's constructor rather than to UploadHistoryMapper.
     */
    fun toUploadHistoryEntity(uploadHistory: FileItem): UploadHistoryDatabaseEntity {
        // The row id travels in FileItem's last field, as UploadHistoryMapper puts it there.
        return UploadHistoryDatabaseEntity(
            uploadHistory.size,
            uploadHistory.path,
            uploadHistory.name,
            uploadHistory.date
        )
    }
}
