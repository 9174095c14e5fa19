/*
 * A zoomable image page. It inflates a layout, places an ImageViewTouch in its zoom container and
 * registers itself with an injected thumbnail presenter, which loads the bitmap for the file and
 * calls back into setImageBitmap, showPlaceholder and setPlaceholderVisibility. Only the
 * two-argument constructor builds zoomView and the loading and content views, which the other
 * methods all use.
 */
package app.zoom;

import app.di2.AppComponent;
import app.image.views.BitmapView;
import app.image.views.ResultListener;
import app.model.FileInfo2;
import app.thumbnail3.BaseThumbnailPresenter;

import android.content.Context;
import com.belnonex.evmelix.R;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ZoomImageView extends RelativeLayout implements BitmapView {

    /**
     * Filled by AppComponent injection in the one-argument constructor; package-private so that
     * PresenterBinder can set it.
     */
    BaseThumbnailPresenter presenter;

    private FileInfo2 imageFile;

    private Bitmap bitmap;
    private ImageViewTouch zoomView;
    private RelativeLayout loadingView;
    private RelativeLayout contentView;

    public ZoomImageView(Context context, final FileInfo2 imageFile) {
        // Runs injection first so that presenter is set before presenter.setData below.
        this(context);

        inflateLayout();

        this.imageFile = imageFile;

        zoomView = new ImageViewTouch(getContext(), null);
        LayoutParams relativeParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((ViewGroup) findViewById(R.id.zoomContainer)).addView(zoomView, relativeParams);

        loadingView = findViewById(R.id.loading);
        contentView = findViewById(R.id.zoomSection);
        // Comes last, so every child view exists before the presenter can call back.
        presenter.setData(this);
    }

    public ZoomImageView(Context context) {
        super(context);
        AppComponent.from(context).inject(this);
    }

    private boolean isZoomed() {
        // True at any scale of 1.0 or more, so 1.0 is true and 0.8 is false; below that, canScroll
        // returns false without asking the zoom view.
        return zoomView.getScale() >= 1.0f;
    }

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.zoom_layout, null);
        addView(view);
    }

    @Override
    public void showPlaceholder() {
        // Hides the loading view and shows the content section.
        loadingView.setVisibility(INVISIBLE);
        contentView.setVisibility(VISIBLE);
    }

    public boolean canScroll(int direction) {
        return isZoomed() && zoomView.canScroll(direction);
    }

    public void recycleImage() {
        // Recycles the last bitmap given to setImageBitmap, then cancels loading and clears the
        // zoom view; the field still refers to the recycled bitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }
        presenter.cancel();
        zoomView.setImageBitmap(null);
    }

    public boolean hasImage() {
        // Expects the drawable to implement IBitmapDrawable; any other drawable type throws
        // ClassCastException.
        return zoomView.getDrawable() != null && ((IBitmapDrawable) zoomView.getDrawable()).getBitmap() != null;
    }

    public void reload(ResultListener resultListener) {
        // Clears the presenter's stored image before loading the same file again.
        presenter.clearImage();
        presenter.loadImage(resultListener, imageFile);
    }

    public FileInfo2 getImageFile() {
        return imageFile;
    }

    public void load(ResultListener resultListener) {
        presenter.loadImage(resultListener, imageFile);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Kept so that recycleImage can recycle it later.
        this.bitmap = bitmap;
        zoomView.setImageBitmap(bitmap);
        // Resets the display to fit the screen for each new bitmap.
        zoomView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    public void setImageFile(FileInfo2 file) {
        // Only replaces the file; the next load or reload uses it.
        imageFile = file;
    }

    @Override
    public void setPlaceholderVisibility(int visibility) {
        loadingView.setVisibility(visibility);
    }

    public void setSingleTapListener(ImageViewTouch.OnImageViewTouchSingleTapListener listener) {
        zoomView.setSingleTapListener(listener);
    }
}
