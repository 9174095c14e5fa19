package app.viewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.image.views.ResultListener;
import app.model.FileInfo2;
import app.viewpager.ScrollablePager;
import app.zoom.ZoomImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

/**
 * Pager adapter that builds one ZoomImageView per file and keeps references to live pages by
 * position, so single pages can be reloaded in place.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List images = new ArrayList();
    private final ImageViewTouch.OnImageViewTouchSingleTapListener singleTapListener;
    private final ResultListener imageLoader;
    /**
     * Entries are removed in destroyItem, so a page view that has been destroyed and dropped by
     * the pager is not kept alive by this map.
     */
    private final HashMap pageViews = new HashMap();

    public ImagePagerAdapter(ResultListener imageLoader, ImageViewTouch.OnImageViewTouchSingleTapListener singleTapListenerObject) {
        this.imageLoader = imageLoader;
        this.singleTapListener = singleTapListenerObject;
    }

    /**
     * Replaces the contents rather than the list reference, so the adapter never holds the
     * caller's list.
     */
    public void setImages(List newImages) {
        this.images.clear();
        this.images.addAll(newImages);
        notifyDataSetChanged();
    }

    public void updateImage(int index, FileInfo2 file, ResultListener callback) {
        // An out-of-range index leaves the list untouched, but a live page at that position is
        // still reloaded.
        if (index >= 0 && index < this.images.size()) {
            this.images.set(index, file);
        }

        ZoomImageView pageView = (ZoomImageView)this.pageViews.get(index);
        if (pageView != null) {
            pageView.setImageFile(file);
            pageView.reload(callback);
        }

    }

    // Removes the page view and recycles its image.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped first so a later updateImage cannot reach a page that is being torn down.
        this.pageViews.remove(position);
        ZoomImageView image = (ZoomImageView)object;
        if (image != null && image.hasImage()) {
            image.recycleImage();
        }

        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are matched by file, so a reordered list keeps existing views at their new index.
        if (object instanceof ZoomImageView) {
            int index = this.images.indexOf(((ZoomImageView)object).getImageFile());
            // -2 marks a page whose file is no longer in the list
            return index > -1 ? index : -2;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView image = new ZoomImageView(container.getContext(), (FileInfo2)this.images.get(position));
        ((ScrollablePager)container).addView(image);
        image.load(this.imageLoader);
        image.setSingleTapListener(this.singleTapListener);
        // Lets updateImage find this page by position later.
        this.pageViews.put(position, image);
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View)object;
    }
}
