package com.belnonex.evmelix.core.upload.job_wrapper.size_strategy;

import android.content.Context;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

/**
 * For jobs whose size is not known: no size and no size text.
 */
public class EmptySizeStrategy implements SizeStrategy {
    @Override
    public String getSizeText(Context context, JobWrapper jobWrapper) {
        return "";
    }

    @Override
    public long getSize() {
        return 0;
    }
}
