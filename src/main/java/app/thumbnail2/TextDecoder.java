package app.thumbnail2;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;

import java.io.File;

/**
 * Decodes a text file into a thumbnail bitmap of the requested size; null when no bitmap can be made.
 */
public interface TextDecoder {
    Bitmap decode(File src, int outWidth, int outHeight, ScalingStrategy scalingStrategy);
}
