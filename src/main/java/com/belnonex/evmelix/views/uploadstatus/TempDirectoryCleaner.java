/*
 * Deletes temporary image files of finished jobs whenever job data changes. Each onDataChanged
 * picks the wrappers that are canceled, loaded, or failed with a job that cannot pause, and asks
 * cacheManager to delete each non-empty image path. Counts in the status bundle are ignored.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import java.util.List;

import javax.inject.Inject;

public class TempDirectoryCleaner implements ProgressDisplayView {
    private final CacheManager cacheManager;

    @Inject
    public TempDirectoryCleaner(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void onDataChanged(IJobsBundle allJobs, ItemsCountBundle statusCount) {
        List<JobWrapper> wrappersToDelete = getWrappersToDelete(allJobs.getWrappers());
        // deleteTempFile is called again for the same path on every later change while a finished
        // job stays in the bundle.
        if (!wrappersToDelete.isEmpty()) {
            deleteTempDirectoriesForJobs(wrappersToDelete);
        }
    }

    private List<JobWrapper> getWrappersToDelete(List<JobWrapper> wrappers) {
        return Stream.of(wrappers)
                .filter(this::isWrapperCouldBeDeleted)
                .toList();
    }

    /**
     * && binds tighter than ||, so FAILED qualifies only when canPause is false, while CANCELED
     * and LOADED always qualify.
     */
    private boolean isWrapperCouldBeDeleted(JobWrapper wrapper) {
        return wrapper.getStatus() == JobLoadingStatus.CANCELED
                || wrapper.getStatus() == JobLoadingStatus.LOADED
                || wrapper.getStatus() == JobLoadingStatus.FAILED && !wrapper.getJob().canPause();
    }

    private void deleteTempDirectoriesForJobs(List<JobWrapper> wrappers) {
        for (JobWrapper wrapper : wrappers) {
            String path = wrapper.getPathToImage();
            // TextUtils.isEmpty is true for both null and "", so wrappers without an image path
            // are skipped.
            if (!TextUtils.isEmpty(path)) {
                cacheManager.deleteTempFile(path);
            }
        }
    }
}
