/*
 * Contract for filling or sizing a preview ImageView from some source.
 */
package com.belnonex.evmelix.chromecast.preview;

import android.widget.ImageView;

public interface PreviewSourceStrategy {

    void into(ImageView imageView);
}
