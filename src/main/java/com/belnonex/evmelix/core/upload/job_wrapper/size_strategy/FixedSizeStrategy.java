/*
 * Holds a byte count given at construction and never changed. getSizeText formats that same count
 * with Formatter.formatFileSize, so the number and its text always match.
 */
package com.belnonex.evmelix.core.upload.job_wrapper.size_strategy;

import android.content.Context;
import android.text.format.Formatter;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

/**
 * A size known when the job is created.
 */
public class FixedSizeStrategy implements SizeStrategy {
    private final long size;

    public FixedSizeStrategy(long size) {
        this.size = size;
    }

    @Override
    public String getSizeText(Context context, JobWrapper jobWrapper) {
        return Formatter.formatFileSize(context, getSize());
    }

    @Override
    public long getSize() {
        return size;
    }
}
