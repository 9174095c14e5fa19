/*
 * Writes ZIP downloads into a user-picked DocumentFile directory through the content resolver, and
 * deletes them by matching names among that directory's children.
 */
package com.belnonex.evmelix.background.jobs.zip_download_strategy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.background.jobs.stream.ContentResolverOutputStreamProvider;
import com.belnonex.evmelix.core.background.jobs.stream.OutputStreamProvider;

import java.io.File;

public class ZipDownloadStrategyImpl implements ZipDownloadStrategy {

    @NonNull
    private final DocumentFile pickedDirectory;

    @NonNull
    private final OutputStreamProvider streamProvider;

    /**
     * The stream provider is built once from the picked directory and the context's
     * ContentResolver, then reused for every stream the job requests.
     */
    public ZipDownloadStrategyImpl(@NonNull Context context, @NonNull DocumentFile pickedDirectory) {
        this.pickedDirectory = pickedDirectory;
        this.streamProvider = new ContentResolverOutputStreamProvider(pickedDirectory, context.getContentResolver());
    }

    @NonNull
    @Override
    public OutputStreamProvider getStreamProvider() {
        return streamProvider;
    }

    /**
     * Matches by file name only, so every child whose name equals file.getName() is deleted; a
     * null file or a null child listing makes this do nothing, and children without a name are
     * skipped.
     */
    @Override
    public void deleteFile(@Nullable File file) {
        if (file != null && pickedDirectory.listFiles() != null) {
            Stream.of(pickedDirectory.listFiles())
                  .filter(documentFile -> documentFile != null && documentFile.getName() != null)
                  .filter(documentFile -> documentFile.getName().equals(file.getName()))
                  .forEach(DocumentFile::delete);
        }
    }
}
