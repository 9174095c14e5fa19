/*
 * Image view that carries the gallery picture it displays, fixed when the view is constructed.
 */
package com.belnonex.evmelix.gallero.gallery.presentation;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture;

public class GalleroPictureItemView extends AppCompatImageView {

    /**
     * Public and final, so callers read it directly and a view is never rebound to another
     * picture.
     */
    public final GalleroPicture galleroPicture;

    /**
     * Context-only constructor leaves the picture null. Code that reads galleroPicture must handle
     * that.
     */
    public GalleroPictureItemView(Context context) {
        super(context);
        galleroPicture = null;
    }

    public GalleroPictureItemView(Context context, GalleroPicture galleroPicture) {
        super(context);
        this.galleroPicture = galleroPicture;
    }
}
