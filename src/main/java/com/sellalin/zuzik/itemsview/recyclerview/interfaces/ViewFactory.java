/*
 * Factory building a view of type V from a Context and a boxed Integer view type.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import android.content.Context;
import android.view.View;

public interface ViewFactory<V extends View> {
    V create(Context context, Integer viewType);
}
