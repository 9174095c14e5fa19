package app.jobs.db;

import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity;

import java.util.List;

import qq.b_2;
import qq.m_2;
import qq.z_2;

/**
 * Store for background job progress rows, looked up by their long job id.
 */
public interface BackgroundJobProgressStore {
    b_2 insertJobInfo(BackgroundJobProgressInfoDatabaseEntity jobInfo);

    /**
     * Only jobs whose type appears in supportedJobTypes are included.
     */
    z_2 observeAll(List supportedJobTypes);

    m_2 findById(long jobId);

    b_2 deleteById(long jobId);

    b_2 updateJobInfo(BackgroundJobProgressInfoDatabaseEntity jobInfo);
}
