/*
 * Takes a job's size from the content length of its FileInfo, read at each call rather than copied
 * at construction. getSizeText formats that same length as the platform's short file-size text.
 */
package com.belnonex.evmelix.core.upload.job_wrapper.size_strategy;

import android.content.Context;
import android.text.format.Formatter;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

/**
 * The size of a remote file, read from its info.
 */
public class FileInfoSizeStrategy implements SizeStrategy {
    private final FileInfo fileInfo;

    public FileInfoSizeStrategy(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Override
    public String getSizeText(Context context, JobWrapper jobWrapper) {
        return Formatter.formatFileSize(context, getSize());
    }

    @Override
    public long getSize() {
        return fileInfo.getContentLength();
    }
}
