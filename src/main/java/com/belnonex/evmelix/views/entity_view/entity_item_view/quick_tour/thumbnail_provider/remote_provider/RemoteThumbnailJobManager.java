/*
 * Supplies remote thumbnail jobs to the shared JobManager machinery: the injected remote file
 * manager is held once and handed to every job this manager creates.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider;

import com.belnonex.evmelix.cache.threads.JobManager;
import com.belnonex.evmelix.cache.threads.JobType;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import javax.inject.Inject;

public class RemoteThumbnailJobManager extends JobManager<RemoteThumbnailJob> {
    private final IRemoteFileManager remoteFileManager;

    @Inject
    public RemoteThumbnailJobManager(@Default IRemoteFileManager remoteFileManager) {
        this.remoteFileManager = remoteFileManager;
    }

    @Override
    public RemoteThumbnailJob createNewJob(JobType jobType) {
        // jobType is not read, so every job type yields the same kind of job, built around the one
        // stored remote file manager.
        return new RemoteThumbnailJob(remoteFileManager);
    }
}
