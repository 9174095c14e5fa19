/*
 * Creates a child directory of type T for a FileInfo under a parent, possibly returning null.
 */
package com.belnonex.evmelix.background.jobs.download_directory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface TargetDownloadDirectoryCreator<T> {

    @Nullable
    T create(T parent, @NonNull FileInfo fileInfo);
}
