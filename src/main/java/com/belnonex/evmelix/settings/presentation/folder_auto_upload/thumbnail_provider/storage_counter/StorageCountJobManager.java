/*
 * Job manager that makes a new DeviceFileCounter for every job request and ignores the key. It
 * takes its MIME constraints from StorageJobManager.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter;

import com.belnonex.evmelix.cache.threads.JobType;
import com.belnonex.evmelix.loading.camera_upload.storage.DeviceFileCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.StorageJobManager;

import javax.inject.Inject;

public class StorageCountJobManager
    extends StorageJobManager<DeviceFileCounter> {

    @Inject
    public StorageCountJobManager() {
    }

    @Override
    public DeviceFileCounter createNewJob(JobType key) {
        return new DeviceFileCounter();
    }
}
