/*
 * Supplies storage reading jobs to the shared job manager base class; each job it creates is a new
 * reader for any kind of file on the device.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider;

import com.belnonex.evmelix.cache.threads.JobType;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.any.DeviceAnyFilesReader;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.StorageJobManager;

import javax.inject.Inject;

public class StorageReadJobManager extends StorageJobManager<DeviceAnyFilesReader> {

    @Inject
    public StorageReadJobManager() {
        // do nothing
    }

    @Override
    public DeviceAnyFilesReader createNewJob(JobType key) {
        // Each call returns a fresh reader regardless of the job type passed in.
        return new DeviceAnyFilesReader();
    }
}
