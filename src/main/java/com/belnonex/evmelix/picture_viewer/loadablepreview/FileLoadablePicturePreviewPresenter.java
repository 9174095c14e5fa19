/*
 * Presenter for a file-backed picture preview. It builds its own FilesImagePreviewLoader from the
 * context, starts loads for a file, and maps the base class's hooks onto the file cache and the
 * view. The file passed to showImage is remembered and used by the cache and image hooks
 * afterwards.
 */
package com.belnonex.evmelix.picture_viewer.loadablepreview;

import android.content.Context;
import android.graphics.Bitmap;

import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.ILoadablePicturePreview;
import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;

public class FileLoadablePicturePreviewPresenter extends LoadablePicturePreviewPresenter<FilesImagePreviewLoader>{

    private final FileCacheManager fileCacheManager;

    public FileLoadablePicturePreviewPresenter(Context context, Availability availability, NetworkStateChangeObserver networkStateChangeObserver, FileCacheManager fileCacheManager) {
        super(new FilesImagePreviewLoader(context), availability, networkStateChangeObserver);
        this.fileCacheManager = fileCacheManager;
    }

    @Override
    public void showImage(ILoadablePicturePreview callBack, FileInfo imageFile) {
        // A null file is ignored, leaving the previous callback and file in place.
        if (null != imageFile) {
            this.callBack = callBack;
            this.imageFile = imageFile;
            loadImage(this.imageFile);
        }
    }

    @Override
    public void clearCachedFile() {
        // Acts on whichever file showImage stored last; call showImage first.
        fileCacheManager.removeCachedFile(imageFile);
    }

    @Override
    protected boolean hasCachedFile() {
        return fileCacheManager.isFileCached(imageFile);
    }

    @Override
    protected void onImageLoaded(Bitmap image) {
        // Passes the file's full path along with the bitmap to the base class.
        setImage(image, imageFile.getFullPath());
    }

    @Override
    protected void onImageLoadingError() {
        getView().showErrorPlaceholder();
    }

}
