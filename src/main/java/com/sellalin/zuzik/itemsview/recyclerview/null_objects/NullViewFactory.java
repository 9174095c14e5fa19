/*
 * View factory that answers every request with a plain empty View, whatever view type is asked
 * for.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import android.content.Context;
import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;

public class NullViewFactory implements ViewFactory<View> {

    private static final NullViewFactory INSTANCE = new NullViewFactory();

    public static NullViewFactory getInstance() { return INSTANCE; }

    private NullViewFactory() {
    }

    @Override
    public View create(Context context, Integer viewType) {
        return new View(context);
    }
}
