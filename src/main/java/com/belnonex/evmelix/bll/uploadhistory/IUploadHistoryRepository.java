/*
 * Extends the generic repository for upload history files with an observable read of all rows, a
 * count-based deleteFirst, and a deletion of one entity returned as a Completable.
 */
package com.belnonex.evmelix.bll.uploadhistory;

import com.belnonex.evmelix.bll.repository.Repository;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface IUploadHistoryRepository extends Repository<UploadHistoryFile> {
    Observable<List<UploadHistoryFile>> readAllObservable();
    void deleteFirst(long count);
    Completable deleteAsync(UploadHistoryFile entity);
}
