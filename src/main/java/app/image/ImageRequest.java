package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * Entry point for image loads; each method picks a source and returns a loader to configure.
 */
public interface ImageRequest {

    /**
     * Load picture from image URI.
     *
     * @param imageUri source image Uri.
     * @return ImageLoader.
     */
    ImageLoader loadUri(Uri imageUri);

    /**
     * Load picture from file.
     * @param file source image file.
     * @return ImageLoader.
     */
    ImageLoader loadFile(File file);

    /**
     * Load picture from drawable.
     *
     * @param drawable source image drawable.
     * @return ImageLoader.
     */
    ImageLoader loadDrawable(Drawable drawable);

    /**
     * Load picture from bitmap.
     *
     * @param bitmap source image bitmap.
     * @return ImageLoader.
     */
    ImageLoader loadBitmap(Bitmap bitmap);

    /**
     * Load picture from resource id.
     *
     * @param resourceId source image resource id.
     * @return ImageLoader.
     */
    ImageLoader loadResource(int resourceId);

    /**
     * Loads an image from an object based request.
     *
     * @param object                any supported source/object of the image.
     * @return ImageLoader.
     */
    ImageLoader load(Object object);

    /**
     * Returns the memory trim callback.
     *
     * @return an instance of the callback.
     */
    MemoryTrimCallback getTrimCallbacks();
}
