/*
 * Callback for a job row's pause, resume and cancel controls. JobItemAdapter hands one to each
 * active job holder, and the affected JobWrapper is passed as a non-null argument.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

public interface JobListItemViewClickListener {
    void onPauseClick(@androidx.annotation.NonNull JobWrapper wrapper);
    void onResumeClick(@androidx.annotation.NonNull JobWrapper wrapper);
    void onCancelClick(@androidx.annotation.NonNull JobWrapper wrapper);
}
