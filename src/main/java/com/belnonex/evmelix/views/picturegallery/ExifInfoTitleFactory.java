/*
 * Builds a display title for a file's path, given a context.
 */
package com.belnonex.evmelix.views.picturegallery;

import android.content.Context;

public interface ExifInfoTitleFactory {
    String create(Context context, String filePath);
}
