/*
 * Displays a list of picture files as swipeable pages, one zoomable preview per file, and can swap
 * the file shown at a given position. The pager calls instantiateItem and destroyItem as pages
 * come and go, and these keep a position-to-page map in step with the pages that are alive.
 * updateItem writes the new file into the shared list and reloads the matching live page, if there
 * is one. getItemPosition maps a page back to its index by looking its file up in the same list.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.ILoadablePicturePreview;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.pictureviewer.PictureSourceType;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview;
import com.belnonex.evmelix.views.GalleryViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.List;
import java.util.HashMap;

public class PictureViewerAdapter extends PagerAdapter {
    /**
     * Holds only the pages that currently exist: instantiateItem adds each page and destroyItem
     * removes it, so updateItem can reach just those pages.
     */
    private final HashMap<Integer, LoadablePicturePreview> viewPagerViews = new HashMap<>();
    private final List<FileInfo> files;
    private final ILoadablePicturePreview callback;
    private final ImageViewTouch.OnImageViewTouchSingleTapListener guestureListener;
    private final PictureSourceType sourceType;

    public PictureViewerAdapter(List<FileInfo> files, ILoadablePicturePreview callback,
                                ImageViewTouch.OnImageViewTouchSingleTapListener guestureListener,
                                PictureSourceType sourceType) {
        this.files = files;
        this.callback = callback;
        this.guestureListener = guestureListener;
        this.sourceType = sourceType;
    }

    /**
     * The list write is guarded by the range check, but the reload is not. Whether a page reloads
     * depends only on whether a page is registered at that position, and the given callback is
     * used instead of the one from the constructor.
     */
    public void updateItem(int position, FileInfo imageFile, ILoadablePicturePreview callback) {
        if (position >= 0 && position < files.size()) {
            files.set(position, imageFile);
        }
        LoadablePicturePreview view = viewPagerViews.get(position);
        if (view != null) {
            view.setImageFile(imageFile);
            view.reloadImage(callback);
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == (View) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof LoadablePicturePreview) {
            // The lookup uses FileInfo equality, so a page whose file is no longer in the list
            // gets POSITION_NONE, and the pager then drops that page.
            int index = files.indexOf(((LoadablePicturePreview) object).getImageFile());
            return index > -1 ? index : POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Unregistering first means a later updateItem at this position no longer touches a page
        // that is being removed.
        viewPagerViews.remove(position);
        LoadablePicturePreview viewObj = (LoadablePicturePreview)object;
        // Only pages that finished loading an image are cleared. Pages still loading are only
        // removed from the container.
        if (viewObj != null && viewObj.isImageWasLoaded()){
            viewObj.clear();
        }
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires the adapter to be attached to a GalleryViewPager. Any other container
        // throws ClassCastException here.
        LoadablePicturePreview view = new LoadablePicturePreview(container.getContext(), files.get(position), sourceType);
        ((GalleryViewPager) container).addView(view);
        view.showImage(callback);
        view.setSingleTapListener(guestureListener);
        // If a page was already registered at this position, the new page replaces it in the map.
        viewPagerViews.put(position, view);
        return view;
    }
}
