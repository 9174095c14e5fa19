/*
 * Fills thumbnail views for failed files with gray. Ordinary items get the gray color resource set
 * directly. The last item loads a gray ColorDrawable through the image loader, with an error
 * drawable as fallback, and the counter overlay is drawn on the result. The file URI is ignored in
 * both paths.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay.CounterOverlaySetter;

import javax.inject.Inject;

public class FailedThumbnailSetter implements ThumbnailSetter {

    private final ImageLoader imageLoader;
    /**
     * One overlay setter per instance, reused for every last-item load.
     */
    private final CounterOverlaySetter loadThumbnailInto = new CounterOverlaySetter();

    @Inject
    public FailedThumbnailSetter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void loadThumbnail(Uri fileUri, ImageView thumpnailView, int imageViewSize) {
        // Set at once without a loader request, so no size or crop options apply here.
        thumpnailView.setImageResource(R.color.gray);
    }

    @Override
    public void loadLastThumbnail(Uri fileUri, ImageView thumpnailView, int imageViewSize, int leastAmount) {
        ImageRequestBuilder imageRequestBuilder =
                imageLoader
                        .load(new ColorDrawable(ContextCompat.getColor(thumpnailView.getContext(), R.color.gray)))
                        .errorResources(R.drawable.camera_upload_thumbnail_error);
        loadThumbnailInto.loadInto(thumpnailView, imageRequestBuilder, imageViewSize, leastAmount);
    }
}
