/*
 * Supplies bitmaps keyed by resource id to WeakReferenceStorage. createValueForKey decodes each
 * one with BitmapFactory from the Resources taken at construction.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belnonex.evmelix.core.utils.WeakReferenceStorage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FrequentlyUsedBitmapResources extends WeakReferenceStorage<Integer, Bitmap> {

    private final Resources resources;

    @Inject
    FrequentlyUsedBitmapResources(Context context) {
        resources = context.getResources();
    }

    @Override
    protected Bitmap createValueForKey(Integer key) {
        return BitmapFactory.decodeResource(resources, key);
    }

}
