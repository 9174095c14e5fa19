/*
 * Wraps adapter mode and layout calls and adds the row notifications that those calls leave out.
 * It also finds visible positions and item views through the RecyclerView's layout manager.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.Selectable;
import com.sellalin.zuzik.itemsview.recyclerview.layout_manager.ItemViewLayoutManager;

import java.util.Map;

public class RecyclerViewAdapterCoordinator<
    Item,
    ExternalResource,
    V extends View & ItemView<Item, ExternalResource>,
    Adapter extends RecyclerView.Adapter<ViewHolder<V>> & AdapterStateContext & Selectable<Item> & LayoutMode<Item, ExternalResource, V>> {

  public void setSelectMode(Adapter adapter) {
    adapter.setSelectMode();
  }

  public void setSelectMode(Item item, Adapter adapter) {
    adapter.setSelectMode(item);
    // Only the chosen item's row is rebound here.
    adapter.notifyItemChanged(adapter.getItemIndex(item));
  }

  public void setReadOnlyMode(Adapter adapter) {
    adapter.setReadOnlyMode();
    // A full rebind is needed because every wrapper's flags changed.
    notifyAllItemsChanged(adapter);
  }

  public void selectAll(Adapter adapter) {
    adapter.selectAll();
  }

  public void unSelectAll(Adapter adapter) {
    adapter.unselectAll();
    notifyAllItemsChanged(adapter);
  }

  /**
   * Returns null unless the layout manager is an ItemViewLayoutManager and it reports a real first
   * and last position; -1 means no visible item.
   */
  public Pair<Integer, Integer> findFirstLastVisiblePositions(RecyclerView view) {
    int firstPos = -1, lastPos = -1;
    final RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
    if (layoutManager instanceof ItemViewLayoutManager) {
      final ItemViewLayoutManager vrLayoutManager = ((ItemViewLayoutManager) layoutManager);
      firstPos = vrLayoutManager.findFirstVisibleItemPosition();
      lastPos = vrLayoutManager.findLastVisibleItemPosition();
    }

    if (firstPos != -1 && lastPos != -1) {
      return new Pair<>(firstPos, lastPos);
    }

    return null;
  }

  public void applyLayoutMode(int layoutMode, int progressItemViewType, Adapter adapter) {
    adapter.setLayoutMode(layoutMode, progressItemViewType);
    notifyAllItemsChanged(adapter);
  }

  private void notifyAllItemsChanged(Adapter adapter) {
    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
  }

  public void setLayoutModeMap(Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> map, Adapter adapter) {
    adapter.setLayoutModeMap(map);
  }

  /**
   * Returns null if the item is not in the adapter's list or its row is not currently laid out.
   * Otherwise the row view is cast to V.
   */
  public V findView(Item item, Adapter adapter, RecyclerView recyclerView) {
    final int itemPos = adapter.getItemIndex(item);
    if (itemPos >= 0) {
      final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

      final View vrItemView = layoutManager.findViewByPosition(itemPos);
      if (vrItemView != null) {
        return (V) vrItemView;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
}
