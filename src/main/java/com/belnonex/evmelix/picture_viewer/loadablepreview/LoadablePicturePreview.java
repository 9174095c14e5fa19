/*
 * Zoomable picture view for one file that hands loading to an injected presenter and shows what it
 * reports. The three-argument constructor injects the presenter, inflates the layout and adds an
 * ImageViewTouch into it. It also looks up the loading and error placeholders and registers the
 * view with the presenter. showImage and reloadImage forward the stored file to the presenter,
 * which answers through view methods such as setImageBitmap and showErrorPlaceholder, and clear
 * frees the shown bitmap.
 */
package com.belnonex.evmelix.picture_viewer.loadablepreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.ILoadablePicturePreview;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.IPicturePreview;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.LoadablePictureView;
import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.pictureviewer.PictureSourceType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import javax.inject.Inject;

public class LoadablePicturePreview extends RelativeLayout implements IPicturePreview, LoadablePictureView {

    @Inject
    LoadablePicturePreviewPresenter<FilesImagePreviewLoader> presenter;

    private FileInfo imageFile;

    public FileInfo getImageFile() {
        return imageFile;
    }
    public void setImageFile(FileInfo imageFile) {
        this.imageFile = imageFile;
    }

    /**
     * Last bitmap handed to setImageBitmap, kept so clear can recycle it.
     */
    private Bitmap bitmapToShow;
    private ImageViewTouch scaleImageView;
    private RelativeLayout rlPlaceholder;
    private RelativeLayout rlError;
    private PictureSourceType sourceType;

    public void setSingleTapListener(ImageViewTouch.OnImageViewTouchSingleTapListener listener) {
        scaleImageView.setSingleTapListener(listener);
    }

    /**
     * Only injects the presenter; the image view and placeholders stay null, so methods that use
     * them need the three-argument constructor.
     */
    public LoadablePicturePreview(Context context) {
        super(context);
        ApplicationComponent.from(context).inject(this);
    }

    public LoadablePicturePreview(Context context, FileInfo imageFile, PictureSourceType sourceType) {
        this(context);
        // Must run before the findViewById calls below, since the root and placeholder views come
        // from this inflated layout.
        initLayoutInflater();
        this.sourceType = sourceType;

        this.imageFile = imageFile;
        scaleImageView = new ImageViewTouch(getContext(), null);
        LayoutParams relParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        ViewGroup vg = (ViewGroup) findViewById(R.id.rlPicturePreviewRoot);
        vg.addView(scaleImageView, relParam);

        rlPlaceholder = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        rlError = (RelativeLayout) findViewById(R.id.rlError);
        presenter.setView(this);
        // Checked after setup, so a non-FILES source type fails with AssertionError once the view
        // is already built and registered with the presenter.
        if (!(this.sourceType instanceof PictureSourceType.FILES)) {
            throw new AssertionError("Not supported type");
        }

    }

    private void initLayoutInflater() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View preview = inflater.inflate(R.layout.loadable_pictuture_preview, null);
        addView(preview);
    }

    @Override
    public void showErrorPlaceholder() {
        // INVISIBLE hides the loading placeholder while keeping its layout space, then the error
        // block is shown.
        rlPlaceholder.setVisibility(View.INVISIBLE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlaceholderVisibility(int visibility) {
        rlPlaceholder.setVisibility(visibility);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        bitmapToShow = bitmap;
        scaleImageView.setImageBitmap(bitmapToShow);
        // Each new bitmap is shown fitted to the screen.
        scaleImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public void clear() {
        if (bitmapToShow != null) {
            // Recycling frees the bitmap's pixel memory; the field still points to it afterwards.
            bitmapToShow.recycle();
        }
        presenter.clear();
        scaleImageView.setImageBitmap(null);
    }

    @Override
    public boolean canScroll(int pollFromBottom) {
        // Scrolling is offered only at scale 1.0 or above; at 0.8 this returns false whatever the
        // position.
        return imageViewTouchCanBeScaled()
                && scaleImageView.canScroll(pollFromBottom);
    }

    @Override
    public void showImage(ILoadablePicturePreview callback) {
        presenter.showImage(callback, imageFile);
    }

    @Override
    public boolean isImageWasLoaded() {
        // Casts the drawable to FastBitmapDrawable, so any other drawable type set on the view
        // would throw ClassCastException.
        return scaleImageView.getDrawable() != null && ((FastBitmapDrawable)scaleImageView.getDrawable()).getBitmap() != null;
    }

    @Override
    public void reloadImage(ILoadablePicturePreview callback) {
        // Drops the cached copy of the file first, then loads it again through the presenter.
        presenter.clearCachedFile();
        presenter.showImage(callback, imageFile);
    }

    private boolean imageViewTouchCanBeScaled() {
        return scaleImageView.getScale() >= 1.0f;
    }
}
