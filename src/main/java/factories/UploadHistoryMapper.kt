/*
 * Builds a FileItem from an upload-history row by passing its path, name, date and id.
 */
package factories

import app.lifecycle2.Transformer
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity
import files.model.FileItem

class UploadHistoryMapper:Transformer<UploadHistoryDatabaseEntity, FileItem> {
    override fun transform(from: UploadHistoryDatabaseEntity): FileItem {
        return toUploadHistory(from as UploadHistoryDatabaseEntity)
    }

    fun toUploadHistory(uploadHistory: UploadHistoryDatabaseEntity): FileItem {
        // Size is not passed, so the row's stored size does not reach the FileItem; the row id
        // goes in the fourth position.
        return FileItem(
            uploadHistory.path,
            uploadHistory.name,
            uploadHistory.date,
            uploadHistory.id
        )
    }
}
