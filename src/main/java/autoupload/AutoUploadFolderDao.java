/*
 * Data-access interface for stored auto-upload folder entities. It offers single and bulk insert,
 * bulk update, delete-all, a one-shot read as a Single, and two live reads, one as an Rx
 * Observable and one as LiveData.
 */
package autoupload;

import androidx.lifecycle.LiveData;

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
public interface AutoUploadFolderDao {

    void insert(AutoUploadFolderDatabaseEntity autoUploadFolderDatabaseEntity);

    void insertAll(List<AutoUploadFolderDatabaseEntity> autoUploadFolderDatabaseEntities);

    void updateAll(List<AutoUploadFolderDatabaseEntity> autoUploadFolderDatabaseEntities);

    void deleteAll();

    io.reactivex.rxjava3.core.Observable<List<AutoUploadFolderDatabaseEntity>> observeFolders();

    Single<List<AutoUploadFolderDatabaseEntity>> getAll();

    /**
     * Despite the name, it emits the full entity list; a count has to be taken from the list's
     * size.
     */
    LiveData<List<AutoUploadFolderDatabaseEntity>> observeFolderCount();
}
