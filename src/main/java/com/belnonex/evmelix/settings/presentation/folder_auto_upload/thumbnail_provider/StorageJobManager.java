/*
 * Holds the file-type constraints shared by storage job managers. setConstraints replaces the
 * accepted thumbnail types and rebuilds the set of their generic MIME types in the same step, and
 * readers use either set through the getters.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider;

import com.belnonex.evmelix.cache.DataTypeFilter;
import com.belnonex.evmelix.cache.threads.CancelableJob;
import com.belnonex.evmelix.cache.threads.JobManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class StorageJobManager<Job extends CancelableJob>
    extends JobManager<Job>
    implements DataTypeFilter<FileThumbnail> {
    private final Set<FileThumbnail> supportedFileTypes = new HashSet<>();
    private final Set<String> supportedGenericMimeTypesSet = new HashSet<>();

    @Override
    public void setConstraints(List<FileThumbnail> fileTypes) {
        // Both sets are cleared and refilled inside one block, so the MIME set is built from the
        // same list as the type set. Types that share a generic MIME type collapse to one string.
        synchronized (supportedFileTypes) {
            supportedFileTypes.clear();
            supportedFileTypes.addAll(fileTypes);

            supportedGenericMimeTypesSet.clear();
            for (FileThumbnail fileType : fileTypes) {
                supportedGenericMimeTypesSet.add(fileType.getGenericMimeType());
            }
        }
    }

    /**
     * Returns the live set rather than a copy.
     */
    public Set<FileThumbnail> getSupportedFileTypes() {
        return supportedFileTypes;
    }

    /**
     * Returns the live set; StorageThumbnailCounter copies it under a lock before handing it to a
     * job.
     */
    public Set<String> getSupportedGenericMimeTypesSet() {
        return supportedGenericMimeTypesSet;
    }
}
