/*
 * Loads a file's thumbnail into an ImageView at a given size; the last-item variant also takes a
 * counter value.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail;

import android.net.Uri;
import android.widget.ImageView;

public interface ThumbnailSetter {

    void loadThumbnail(Uri fileUri, ImageView thumpnailView, int imageViewSize);

    void loadLastThumbnail(Uri fileUri, ImageView thumpnailView, int imageViewSize, int counterValue);
}
