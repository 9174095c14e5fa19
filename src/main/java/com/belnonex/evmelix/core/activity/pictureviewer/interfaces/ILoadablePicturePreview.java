/*
 * A callback told which FileInfo a preview has just displayed, once the bitmap has loaded.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface ILoadablePicturePreview {
    void imageWasSet(FileInfo file);
}
