/*
 * Builds upload background jobs by passing every request on to BackgroundJobFactory's
 * overwrite-capable upload method. Each request goes along with the context given at construction
 * and JobType.DEFAULT. It adds no logic of its own, so what the job does rests wholly on
 * BackgroundJobFactory.
 */
package com.belnonex.evmelix.bll;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.UploadJobListener;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.JobType;

import javax.inject.Inject;

public class DefaultUploadJobFactory implements UploadJobFactory {
    private final Context context;
    private final BackgroundJobFactory backgroundJobFactory;

    @Inject
    public DefaultUploadJobFactory(Context context, BackgroundJobFactory backgroundJobFactory) {
        this.context = context;
        this.backgroundJobFactory = backgroundJobFactory;
    }

    @Override
    public BaseBackgroundJob create(String path, Uri localUri, String fileName, Optional<FileInfo> originalFileInfoOptional, UploadJobListener listener) {
        // Each call asks for a new job, and the same stored context is passed every time.
        return backgroundJobFactory.createUploadJobWithOverwrite(context, path, localUri, fileName, originalFileInfoOptional, listener, JobType.DEFAULT);
    }
}
