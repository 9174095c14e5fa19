package com.belnonex.evmelix.core.upload.job_wrapper.size_strategy;

import android.content.Context;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

/**
 * Tells a job wrapper how big its job is and how that size is shown.
 */
public interface SizeStrategy {
    String getSizeText(Context context, JobWrapper jobWrapper);

    long getSize();
}
