/*
 * Builds a job list adapter that pairs a new active-jobs diff callback with the repository that
 * was injected once into this factory.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;
import com.belnonex.evmelix.views.uploadstatus.adapter.JobItemAdapter;
import com.belnonex.evmelix.views.uploadstatus.adapter.diff_callback.ActiveJobsDiffCallback;

import javax.inject.Inject;

public class JobAdapterFactory implements IJobAdapterFactory {

    private final IUploadHistoryRepository uploadHistoryRepository;

    @Inject
    public JobAdapterFactory(@NonNull final IUploadHistoryRepository uploadHistoryRepository) {
        this.uploadHistoryRepository = uploadHistoryRepository;
    }

    @NonNull
    @Override
    public JobItemAdapter create(@NonNull final Context context) {
        // The context argument is unused. Each call yields a separate adapter and diff callback,
        // but all of them share one repository.
        return new JobItemAdapter(new ActiveJobsDiffCallback(), uploadHistoryRepository);
    }
}
