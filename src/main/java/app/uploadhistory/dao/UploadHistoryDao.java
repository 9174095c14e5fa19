package app.uploadhistory.dao;

import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity;

import java.util.List;

import qq.b_2;
import qq.s_2;
import qq.z_2;

/**
 * Room-style data access for upload history entries; the single-letter return types are used as
 * declared.
 */
public interface UploadHistoryDao {
    b_2 insert(UploadHistoryDatabaseEntity uploadedPhoto);

    b_2 insertAll(List<UploadHistoryDatabaseEntity> uploadedPhoto);

    s_2<List<UploadHistoryDatabaseEntity>> observeAll();

    b_2 deleteById(long id);

    b_2 getAll();

    z_2<Integer> getCount();
}
