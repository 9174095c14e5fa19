/*
 * A presenter contract: show an image and notify a callback, cancel pending work with clear, and
 * drop any cached file with clearCachedFile.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview;

import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.ILoadablePicturePreview;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface ILoadablePicturePreviewPresenter {

    void showImage(ILoadablePicturePreview file, FileInfo image);

    void clear();

    void clearCachedFile();
}
