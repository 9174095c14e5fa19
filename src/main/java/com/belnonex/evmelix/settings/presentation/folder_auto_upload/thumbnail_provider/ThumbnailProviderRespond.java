/*
 * Bundles one page of loaded thumbnails, each paired with its document file, with a counter of
 * matching files and whether that count is final. CachedFolderThumbnailsProvider rebuilds a
 * response with a new counter once counting ends. isDataEquals compares two responses by their
 * files' URIs alone.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider;

import androidx.core.util.Pair;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ThumbnailProviderRespond {

    private final List<Pair<FileThumbnail, DocumentFileContract>> loadedData;

    private final SimpleCounter counter;

    public ThumbnailProviderRespond(List<Pair<FileThumbnail, DocumentFileContract>> loadedData, SimpleCounter counter) {
        this.loadedData = loadedData;
        this.counter = counter;
    }

    /**
     * Starts with no data and a counter at zero that is not finished.
     */
    public static ThumbnailProviderRespond getEmptyRespond() {
        return new ThumbnailProviderRespond(new ArrayList<>(), new SimpleCounter());
    }

    /**
     * Each call returns a new copy, so changing it leaves this response untouched.
     */
    public List<Pair<FileThumbnail, DocumentFileContract>> getLoadedData() {
        return new ArrayList<>(loadedData);
    }

    public long getAllDataCounted() {
        return counter.getCounted();
    }

    public boolean isCountingFinished() {
        return counter.isFinished();
    }

    /**
     * Compares the lists position by position on document URIs and ignores thumbnails and
     * counters. The same URIs in a different order give false, and two null URIs count as equal
     * through Objects.equals.
     */
    public boolean isDataEquals(ThumbnailProviderRespond that) {
        if (this.loadedData.size() != that.loadedData.size()) {
            return false;
        }

        for (int i = 0; i < loadedData.size(); i++) {
            if (!Objects.equals(this.loadedData.get(i).second.getUri(), that.loadedData.get(i).second.getUri())) {
                return false;
            }
        }

        return true;
    }
}
