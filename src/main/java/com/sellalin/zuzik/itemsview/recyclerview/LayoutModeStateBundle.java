/*
 * Holds the active layout mode, the progress view type and the map from layout mode to bundle. The
 * bundle supplies view factories, size changers and view-type selectors. Lookups work either by
 * layout-mode key or by scanning all bundles for one whose selector supports a view type. The map
 * must be set before any lookup, because each lookup reads it directly.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSizeChanger;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;

import java.util.Map;

public class LayoutModeStateBundle<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {
  /**
   * Defaults to 0 until setLayoutMode is called.
   */
  private int layoutMode;
  private Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> layoutModeMap;
  private int progressItemViewType;

  public int getLayoutMode() {
    return layoutMode;
  }

  public void setLayoutMode(int layoutMode) {
    this.layoutMode = layoutMode;
  }

  public void setLayoutModeMap(Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> layoutModeMap) {
    this.layoutModeMap = layoutModeMap;
  }

  /**
   * Example: with bundles under keys 0 and 1, findItemViewFactory(1) returns the factory of the
   * bundle at key 1, and an absent key gives null.
   */
  public ViewFactory<V> findItemViewFactory(int layoutMode) {
    final LayoutModeBundle<Item, ExternalResource, V> bundle = layoutModeMap.get(layoutMode);
    return bundle != null ? bundle.getViewFactory() : null;
  }

  public ViewFactory<V> findItemViewFactoryForViewType(int viewType) {
    // The first bundle whose selector supports the view type wins. When several do, the map's
    // iteration order decides which one. Bundles without a selector are skipped.
    for (LayoutModeBundle<Item, ExternalResource, V> bundle : layoutModeMap.values()) {
      final ItemViewTypeSelector<Item> itemViewTypeSelector = bundle.getItemViewTypeSelector();
      if (itemViewTypeSelector != null && itemViewTypeSelector.supportsViewType(viewType)) {
        return bundle.getViewFactory();
      }
    }

    return null;
  }

  public ItemViewSizeChanger<V> findItemViewSizeChanger(int layoutMode) {
    final LayoutModeBundle<Item, ExternalResource, V> bundle = layoutModeMap.get(layoutMode);
    return bundle != null ? bundle.getItemViewSizeChanger() : null;
  }

  public ItemViewSizeChanger<V> findItemViewSizeChangerForViewType(int viewType) {
    for (LayoutModeBundle<Item, ExternalResource, V> bundle : layoutModeMap.values()) {
      final ItemViewTypeSelector<Item> itemViewTypeSelector = bundle.getItemViewTypeSelector();
      if (itemViewTypeSelector != null && itemViewTypeSelector.supportsViewType(viewType)) {
        return bundle.getItemViewSizeChanger();
      }
    }

    return null;
  }

  /**
   * Only stored and returned here; nothing in this class reads it.
   */
  public int getProgressItemViewType() {
    return progressItemViewType;
  }

  public void setProgressItemViewType(int progressItemViewType) {
    this.progressItemViewType = progressItemViewType;
  }

  /**
   * The selector belongs to the current layout mode. Null means view types fall back to the layout
   * mode number.
   */
  public ItemViewTypeSelector<Item> getSelector() {
    final LayoutModeBundle<Item, ExternalResource, V> bundle = layoutModeMap.get(getLayoutMode());
    if (bundle != null) {
      return bundle.getItemViewTypeSelector();
    } else {
      return null;
    }
  }
}
