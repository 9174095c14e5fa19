/*
 * Strategy that adjusts the size of an Android View, given a Context.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import android.content.Context;
import android.view.View;

public interface ItemViewSizeChanger<V extends View> {
    void changeSize(Context context, V view);
}
