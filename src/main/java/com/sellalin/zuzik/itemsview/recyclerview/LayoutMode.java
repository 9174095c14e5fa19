/*
 * Contract for reading and changing the active layout mode and for supplying the map from layout
 * mode to its view bundle.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;

import java.util.Map;

public interface LayoutMode<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {
  int getLayoutMode();

  void setLayoutMode(int layoutMode, int progressItemViewType);

  void setLayoutModeMap(Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> map);
}
