/*
 * Used when there is no preview: collapses the view to zero width and height and sets no image.
 */
package com.belnonex.evmelix.chromecast.preview;

import android.widget.ImageView;

public class EmptyPreviewSourceStrategy implements PreviewSourceStrategy {

    @Override
    public void into(ImageView imageView) {
        imageView.getLayoutParams().height = 0;
        imageView.getLayoutParams().width = 0;
    }
}
