/*
 * Abstracts where a ZIP download is written: supplies its output stream provider and removes the
 * file after failure or cancellation.
 */
package com.belnonex.evmelix.background.jobs.zip_download_strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.background.jobs.stream.OutputStreamProvider;

import java.io.File;

public interface ZipDownloadStrategy {

    @NonNull
    OutputStreamProvider getStreamProvider();

    void deleteFile(@Nullable File file);
}
