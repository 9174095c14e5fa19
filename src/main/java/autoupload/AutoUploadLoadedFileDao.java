/*
 * Data-access interface for records of auto-uploaded files: read them all once as a Single, insert
 * one, or delete all of them.
 */
package autoupload;

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface AutoUploadLoadedFileDao {

    Single<List<AutoUploadLoadedFileDatabaseEntity>> getAll();

    void insert(AutoUploadLoadedFileDatabaseEntity autoUploadFileDatabaseEntity);

    void deleteAll();
}
