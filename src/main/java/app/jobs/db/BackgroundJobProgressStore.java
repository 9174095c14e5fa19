/*
 * Reactive storage contract for background-job progress entities. Insert, update and delete
 * complete as Completables, a lookup by id may complete empty through Maybe, and listing is
 * filtered by a list of job types.
 */
package app.jobs.db;

import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface BackgroundJobProgressStore {
    Completable insertJobInfo(BackgroundJobProgressInfoDatabaseEntity jobInfo);

    Single<List<BackgroundJobProgressInfoDatabaseEntity>> observeAll(List<Integer> supportedJobTypes);

    Maybe<BackgroundJobProgressInfoDatabaseEntity> findById(long jobId);

    Completable deleteById(long jobId);

    Completable updateJobInfo(BackgroundJobProgressInfoDatabaseEntity jobInfo);
}
