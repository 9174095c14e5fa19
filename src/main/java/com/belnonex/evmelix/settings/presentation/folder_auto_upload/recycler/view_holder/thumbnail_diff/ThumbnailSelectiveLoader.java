/*
 * Picks which ThumbnailSetter call a rebind needs for one file's thumbnail view, based on a
 * difference state computed earlier. The state, view size and counter value are fixed at
 * construction and reused for every loadIfRequired call. The caller marks which item is last, and
 * only that item gets the counter variant.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff;

import android.net.Uri;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;

public class ThumbnailSelectiveLoader {

    private final ThumbnailsDifferenceState difference;
    private final int imageViewSize;
    /**
     * Used only as the counter argument of loadLastThumbnail.
     */
    private final int counterValue;

    public ThumbnailSelectiveLoader(ThumbnailsDifferenceState difference, int imageViewSize, int counterValue) {

        this.difference = difference;
        this.imageViewSize = imageViewSize;
        this.counterValue = counterValue;
    }

    public void loadIfRequired(Pair<FileThumbnail, DocumentFileContract> pair,
                               ImageView thumbnailView,
                               boolean isLast) {
        ThumbnailSetter thumbnailSetter = pair.first.getThumbnailSetter();
        Uri fileUri = pair.second.getUri();

        switch (difference) {
            case UPDATE_ALL:
                if (isLast) {
                    thumbnailSetter.loadLastThumbnail(fileUri, thumbnailView, imageViewSize, counterValue);
                } else {
                    thumbnailSetter.loadThumbnail(fileUri, thumbnailView, imageViewSize);
                }
                break;

            // Thumbnails are unchanged but the count differs, so only the last item, which carries
            // the counter, is reloaded.
            case UPDATE_COUNTER:
                if (isLast) {
                    thumbnailSetter.loadLastThumbnail(fileUri, thumbnailView, imageViewSize, counterValue);
                }
                break;

            // Nothing changed, so no load is made and each view keeps its current image.
            case UPDATE_NONE:
            default:
                break;
        }
    }
}
