/*
 * A view that shows or reloads an image for a callback and reports whether the image has loaded.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.interfaces;

public interface LoadablePictureView {
    void showImage(ILoadablePicturePreview file);

    void reloadImage(ILoadablePicturePreview file);

    boolean isImageWasLoaded();
}
