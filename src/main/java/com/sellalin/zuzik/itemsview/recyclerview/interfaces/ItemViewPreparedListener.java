/*
 * Callback receiving a prepared view that is both an Android View and an ItemView.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import android.view.View;

public interface ItemViewPreparedListener<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {
    void onItemViewPrepared(V itemView);
}
