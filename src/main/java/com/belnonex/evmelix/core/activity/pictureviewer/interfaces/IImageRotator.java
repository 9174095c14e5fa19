/*
 * A callback for an image rotation: success carries the rotated file, and the error case carries
 * no details.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface IImageRotator {

    void onImageRotatedSuccessfully(final FileInfo image);

    void errorOccuredDuringImageRotate();

}
